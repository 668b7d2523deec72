/*
 * Gives horizontal RecyclerView item offsets chosen by the kind fixed at construction: kind 0 pads
 * only the left edge, kind 1 pads left and right by the same amount, and any other kind defers to
 * ItemSpacingDecoration5.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacingDecoration3 extends ItemSpacingDecoration5 {

    public final int kind;

    @Override
        public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerState) {
        // Sides not assigned here stay as RecyclerView passed them, which is zero before each
        // decoration runs.
        switch (kind) {
            case 0: {
                rect.left = DpUtils.dpToPxInt(10);
                return;
            }
            case 1: {
                rect.left = DpUtils.dpToPxInt(10);
                rect.right = DpUtils.dpToPxInt(10);
                return;
            }
            default: {
                super.getItemOffsets(rect, view, recyclerView, recyclerState);
                return;
            }
        }
    }

    public HorizontalSpacingDecoration3(int kind) {
        super();
        this.kind = kind;
    }
}
