/*
 * When a child view attaches to the recycler, this finds the child's adapter position and the item
 * at that position. If the panel has a sticker loader, it passes both, with the panel's selected
 * effect, to that loader. Detach events are ignored.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerChildListener implements ChildAttachListener5 {
    public RecyclerChildListener(RecyclerView recyclerView, ImagePickerPanel panel) {
        this.recyclerView = recyclerView;
        this.panel = panel;
    }

    @Override
    public final void onChildAttached(View view) {
        // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a child without a
        // bound position, and that -1 is passed on to the item lookup and the loader.
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        ItemClickCallback3 stickerLoader = panel.stickerLoader;
        if (stickerLoader != null) {
            stickerLoader.onItemClick(panel.selectedEffect, childAdapterPosition, (StickerMediaItem) ListUtils17.getItem(childAdapterPosition, panel.adapter.items));
        }
    }

    @Override
    public final void onChildDetached(View view) {
    }

    public final RecyclerView recyclerView;

    public final ImagePickerPanel panel;
}
