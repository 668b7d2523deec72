/*
 * Title list item holding an owner, an expanded flag and a class title; getId returns the owner,
 * so it shares identity with the other owner-keyed items.
 */
package app.ui;

import com.bytedance.android.livesdk.rank.list.model.RankListV2Response;

public final class RankTitleItem extends RankItemBase {
    public final EntranceRankInfo owner;
    public final boolean expanded;
    public final RankListV2Response.ClassTitle title;

    public RankTitleItem(EntranceRankInfo entranceRankInfo, boolean z, RankListV2Response.ClassTitle classTitle) {
        this.owner = entranceRankInfo;
        this.expanded = z;
        this.title = classTitle;
    }

    @Override
    public final Object getId() {
        return owner;
    }
}
