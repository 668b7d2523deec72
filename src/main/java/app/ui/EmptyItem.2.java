/*
 * A placeholder list item that has no key string and reports view type 2.
 */
package app.ui;

public final class EmptyItem extends TextItem13 {

    protected EmptyItem() {
        super(null);
    }

    @Override
    public final int getViewType() {
        return 2;
    }

    /**
     * Returns true for any other item, so a diff never sees a change in this item's content.
     */
    @Override
    public final boolean areContentsTheSame(DiffItem2 diffItem) {
        return true;
    }

    @Override
    public final boolean areItemTheSame(DiffItem2 diffItem) {
        return true;
    }
}
