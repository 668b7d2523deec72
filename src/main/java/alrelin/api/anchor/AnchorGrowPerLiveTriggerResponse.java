package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorGrowPerLiveTriggerResponse {

    @JsonName("data")
    public Data data;

    public static final class Data {
        /**
         * Both data and this field may be null, so check each level.
         */
        @JsonName("anchor_grow_level_info")
        public AnchorGrowLevelTriggerInfo anchorGrowLevelInfo;
    }

}
