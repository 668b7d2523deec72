/*
 * Empty data response; Gson drops any keys the server puts in data.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorTargetPromotionLiveReceiveRewardResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {
        // 空响应
    }
}
