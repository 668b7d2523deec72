package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorGrowthStage {
    @JsonName("stage_id")
    public int stageId;

    @JsonName("stage_name")
    public String stageName = "";

    @JsonName("stage_target_value")
    public int stageTargetValue;

    /**
     * Both are int, so 3/10 is 0 in int math. Divide as double and guard against a zero target.
     */
    @JsonName("stage_target_finished")
    public int stageTargetFinished;

    @JsonName("stage_target_des")
    public String stageTargetDes = "";

    @JsonName("all_stage_finish")
    public boolean allStageFinish;
}
