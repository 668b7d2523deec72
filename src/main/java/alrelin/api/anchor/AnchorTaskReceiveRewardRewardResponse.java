package alrelin.api.anchor;

import app.ui.JsonName;

public final class AnchorTaskReceiveRewardRewardResponse {

    @JsonName("data")
    public Data data;

    /**
     * Maps no keys, so nothing inside data reaches this object.
     */
    public static final class Data {
        // 空响应
    }

}
