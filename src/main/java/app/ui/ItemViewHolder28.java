/*
 * Binds the generic view holder to TagView items, typed through customView.
 */
package app.ui;

public final class ItemViewHolder28 extends CustomViewHolder2<TagView> {
    public ItemViewHolder28(TagView tagView) {
        super(tagView);
    }
}
