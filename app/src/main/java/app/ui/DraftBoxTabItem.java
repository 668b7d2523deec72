/*
 * A list entry that holds a mutable pixel index next to a fixed viewType of 115, which getSize
 * also returns.
 */
package app.ui;

public final class DraftBoxTabItem extends DraftItem {
    public final int viewType;
    public int index;

    @Override
    public final int getSize() {
        return this.viewType;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality and hashCode use only viewType, and every constructor sets it to 115, so any
        // two instances compare equal whatever their index.
        if (obj instanceof DraftBoxTabItem) {
            if (((DraftBoxTabItem) obj).viewType == this.viewType) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.viewType;
    }

    public DraftBoxTabItem() {
        this(0);
    }

    // The argument is not used; index always starts at 6 dp.
    public DraftBoxTabItem(int i) {
        super(0, 7);
        this.viewType = 115;
        this.index = DimensionUtils.roundToInt(DpConverter.toPixels(6));
    }
}
