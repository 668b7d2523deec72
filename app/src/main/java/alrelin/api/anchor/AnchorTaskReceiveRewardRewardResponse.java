/*
 * Task reward response whose data object has no readable fields.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class AnchorTaskReceiveRewardRewardResponse {

    @SerializedName("data")
    public Data data;

    public static final class Data {
        // 空响应
    }

}
