/*
 * FieldKey response whose data holds a stage object and two task info objects of the same type.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

public final class GetGrowthCenterResponse {
    @FieldKey("data") public Data data;

    public static final class Data {
        /**
         * Both task info fields share AnchorGrowCenterTaskInfo and each is null until set, so
         * check them separately.
         */
        @FieldKey("task_info") public AnchorGrowCenterTaskInfo taskInfo;
        @FieldKey("stage_info") public AnchorGrowthStage stageInfo;
        @FieldKey("no_receive_reward_task") public AnchorGrowCenterTaskInfo noReceiveRewardTask;
    }
}
