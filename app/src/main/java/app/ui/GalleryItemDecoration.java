/*
 * Item decoration that gives every gallery item negative left and right offsets, each 1.5% of the
 * RecyclerView width.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GalleryItemDecoration extends ItemSpacingDecoration5 {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Negative margins let neighbouring items overlap slightly
        outRect.left = -((int) (parent.getWidth() * 0.015));
        // The right offset mirrors the left, so a 1000px-wide parent gives -15 on both sides.
        outRect.right = outRect.left;
    }
}
