/*
 * Response model keyed through FieldKey whose data wraps one reward overview object.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

public final class GetGlipUserRewardOverviewResponse {
    @FieldKey("data") public Data data;

    public static final class Data {
        /**
         * Null until filled, so callers check it before reading the overview.
         */
        @FieldKey("user_task_reward_overview") public UserTaskRewardOverview userTaskRewardOverview;
    }
}
