package alrelin.api.anchor;

import serialization.FieldKey;

public final class GetGoLIVEAnchorPlaybookReq {
    /**
     * Stays null unless set. The strings below start empty, not null.
     */
    @FieldKey("effect_params") public GetGoLIVEAnchorPlaybookEffectParams effectParams;
    @FieldKey("pre_generate_task_id") public String preGenerateTaskId = "";
    @FieldKey("feature_name") public String featureName = "";
    @FieldKey("room_id") public long roomId;
}
