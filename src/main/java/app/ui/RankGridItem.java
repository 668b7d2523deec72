/*
 * Grid list item holding a row, a column and a numeric id, yet getId returns the owner, so items
 * that share an owner share an id.
 */
package app.ui;

public final class RankGridItem extends RankItemBase {
    public final EntranceRankInfo owner;
    public final int row;
    public final int column;
    public final long id;

    public RankGridItem(EntranceRankInfo entranceRankInfo, int i, int i2, long j) {
        this.owner = entranceRankInfo;
        this.row = i;
        this.column = i2;
        this.id = j;
    }

    @Override
    public final Object getId() {
        return owner;
    }
}
