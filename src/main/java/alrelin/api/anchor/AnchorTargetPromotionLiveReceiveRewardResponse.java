package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorTargetPromotionLiveReceiveRewardResponse {

    @JsonName("data")
    public Data data;

    /**
     * Maps no keys, so nothing inside data is kept.
     */
    public static final class Data {
        // 空响应
    }
}
