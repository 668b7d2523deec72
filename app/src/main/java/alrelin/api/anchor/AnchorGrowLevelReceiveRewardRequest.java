package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * 主播领取等级信息
 */
public final class AnchorGrowLevelReceiveRewardRequest {
    // 领取等级
    @SerializedName("level")
    public long level;
}
