/*
 * Stateless item decoration, shared as one INSTANCE, that leaves a 16 dp gap below every
 * RecyclerView item and adds no offset on the other sides.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration6 extends RecyclerView.ItemDecoration {
    public static final SpacingItemDecoration6 INSTANCE = new SpacingItemDecoration6();

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State recyclerViewState) {
        rect.set(0, 0, 0, (int) ViewUtils5.dpToPx(16));
    }
}
