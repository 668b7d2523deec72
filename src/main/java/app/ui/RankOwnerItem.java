/*
 * Owner-only list item whose getId returns the EntranceRankInfo itself.
 */
package app.ui;

public final class RankOwnerItem extends RankItemBase {
    public final EntranceRankInfo owner;

    public RankOwnerItem(EntranceRankInfo entranceRankInfo) {
        this.owner = entranceRankInfo;
    }

    @Override
    public final Object getId() {
        return owner;
    }
}
