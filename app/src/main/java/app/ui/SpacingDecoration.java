/*
 * Gives every item 4dp above and below, so stacked neighbours end up twice that apart.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.math.MathKt;

public final class SpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * Converted and rounded once per instance, at construction.
     */
    public final int spacing = MathKt.roundToInt(DpConverter2.dpToPx(4));

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        rect.bottom = rect.top = this.spacing;
    }
}
