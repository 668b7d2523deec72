/*
 * Response body for claiming a grow level reward; its data object has no fields.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * 主播领取等级信息
 */
public final class AnchorGrowLevelReceiveRewardResponse {

    @SerializedName("data")
    public Data data;

    /**
     * Empty, so Gson drops any keys inside data and only whether data is null can be checked.
     */
    public static final class Data {
    }

}
