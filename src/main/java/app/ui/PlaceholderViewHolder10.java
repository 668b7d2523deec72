/*
 * Relation view holder built for an adapter with a null item view.
 */
package app.ui;

public final class PlaceholderViewHolder10 extends AbsRelationViewHolder {
    public PlaceholderViewHolder10(BaseContactAdapter adapter) {
        super(adapter, null);
    }
}
