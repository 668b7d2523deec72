package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorTargetPromotionLiveJoinEventResponse {

    @JsonName("data")
    public Data data;

    /**
     * Declares nothing, so data's contents are dropped.
     */
    public static final class Data {
        // 空响应
    }
}
