/*
 * Response whose data object carries no fields; only whether data is null is visible.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorTargetPromotionLiveJoinEventResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {
        // 空响应
    }
}
