/*
 * List item that groups a list of RankInfo under an owner; getId returns the list itself, so
 * identity follows that list object.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

import java.util.List;

public final class RankItemsBlock extends RankItemBase {
    public final List<RankListV2Response.RankInfo> items;
    public final EntranceRankInfo owner;

    public RankItemsBlock(EntranceRankInfo entranceRankInfo, List list) {
        this.items = list;
        this.owner = entranceRankInfo;
    }

    @Override
    public final Object getId() {
        return items;
    }
}
