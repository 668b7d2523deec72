package alrelin.api.anchor;

import app.ui.JsonName;

/**
 * 主播领取等级信息
 */
public final class AnchorGrowLevelReceiveRewardResponse {

    @JsonName("data")
    public Data data;

    /**
     * Maps no keys, so nothing inside the data object is read.
     */
    public static final class Data {
    }

}
