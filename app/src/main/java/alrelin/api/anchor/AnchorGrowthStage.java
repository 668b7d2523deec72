/*
 * Gson model of one growth stage: its id and name, a target value with a finished count, a
 * description and an all-stages flag.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorGrowthStage {
    @SerializedName("stage_id")
    public int stageId;

    @SerializedName("stage_name")
    public String stageName = "";

    /**
     * The int fields read as 0 when their key is absent, so a missing target cannot be told from a
     * zero one.
     */
    @SerializedName("stage_target_value")
    public int stageTargetValue;

    @SerializedName("stage_target_finished")
    public int stageTargetFinished;

    @SerializedName("stage_target_des")
    public String stageTargetDes = "";

    @SerializedName("all_stage_finish")
    public boolean allStageFinish;
}
