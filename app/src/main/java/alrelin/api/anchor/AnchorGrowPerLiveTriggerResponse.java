/*
 * Wraps an AnchorGrowLevelTriggerInfo under data.anchor_grow_level_info; either level is null when
 * its key is absent.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorGrowPerLiveTriggerResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {
        @SerializedName("anchor_grow_level_info")
        public AnchorGrowLevelTriggerInfo anchorGrowLevelInfo;
    }

}
