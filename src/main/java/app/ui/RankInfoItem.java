/*
 * List item that wraps a RankInfo and its owning EntranceRankInfo; getId returns the RankInfo, so
 * identity follows that object rather than the owner.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public final class RankInfoItem extends RankItemBase {
    public final RankListV2Response.RankInfo info;
    public final EntranceRankInfo owner;

    public RankInfoItem(RankListV2Response.RankInfo rankInfo, EntranceRankInfo entranceRankInfo) {
        this.info = rankInfo;
        this.owner = entranceRankInfo;
    }

    @Override
    public final Object getId() {
        return info;
    }
}
