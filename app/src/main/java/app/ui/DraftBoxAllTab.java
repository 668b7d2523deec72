/*
 * A list entry with no state of its own; getSize always returns its fixed viewType, 104.
 */
package app.ui;

public final class DraftBoxAllTab extends DraftItem {
    public final int viewType;

    @Override
    public final int getSize() {
        return this.viewType;
    }

    public DraftBoxAllTab() {
        super(0, 7);
        this.viewType = 104;
    }
}
