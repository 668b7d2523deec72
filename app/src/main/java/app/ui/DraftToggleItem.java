/*
 * An immutable list entry with view type 105 that records whether its toggle is enabled.
 */
package app.ui;

public final class DraftToggleItem extends DraftItem {
    public final boolean enabled;
    public final int viewType;

    public DraftToggleItem(boolean enabled) {
        super(0, 7);
        this.viewType = 105;
        this.enabled = enabled;
    }

    @Override
    public final int getSize() {
        return this.viewType;
    }
}
