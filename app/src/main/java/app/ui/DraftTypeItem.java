/*
 * A list entry that holds no data beyond its fixed view type 107.
 */
package app.ui;

public final class DraftTypeItem extends DraftItem {
    public final int viewType;

    public DraftTypeItem() {
        super(0, 7);
        this.viewType = 107;
    }

    @Override
    public final int getSize() {
        return this.viewType;
    }
}
