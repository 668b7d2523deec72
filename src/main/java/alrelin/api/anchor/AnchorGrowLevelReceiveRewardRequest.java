package alrelin.api.anchor;

import app.ui.JsonName;

/**
 * 主播领取等级信息
 */
public final class AnchorGrowLevelReceiveRewardRequest {
    // 领取等级
    @JsonName("level")
    public long level;
}
