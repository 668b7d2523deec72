package app.ui;

/**
 * An item of the draft box's list. getSize gives the item's view type; the two numbers are the
 * item's section and how many columns of the grid it spans.
 */
public abstract class DraftItem {
    public final int section;
    public final int spanCount;

    public DraftItem(int section, int spanCount) {
        this.section = section;
        this.spanCount = spanCount;
    }

    public abstract int getSize();
}
