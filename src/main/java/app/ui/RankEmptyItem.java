/*
 * List item for an empty entry; getId returns the owning EntranceRankInfo, so identity follows the
 * owner.
 */
package app.ui;

public final class RankEmptyItem extends RankItemBase {
    public final EntranceRankInfo owner;

    public RankEmptyItem(EntranceRankInfo entranceRankInfo) {
        this.owner = entranceRankInfo;
    }

    @Override
    public final Object getId() {
        return owner;
    }
}
