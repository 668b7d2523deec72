/*
 * A section list entry that reports the fixed view type 112 and starts with 8 columns. The view
 * type never changes, so any two section items are equal and share hash 112.
 */
package app.ui;

public final class DraftSectionItem extends DraftItem {
    public int columns;
    public final int viewType;

    public DraftSectionItem() {
        this(0);
    }

    /**
     * The int argument is not read.
     */
    public DraftSectionItem(int i) {
        super(0, 7);
        this.viewType = 112;
        this.columns = 8;
    }

    @Override
    public final int getSize() {
        return this.viewType;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof DraftSectionItem)) {
            return false;
        }
        return ((DraftSectionItem) other).viewType == this.viewType;
    }

    @Override
    public final int hashCode() {
        return this.viewType;
    }
}
