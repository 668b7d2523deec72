/*
 * Item decoration whose type picks the edge it spaces. Type 0 sets a top gap before every item
 * except the first. Types 1 and 2 keep the inherited offsets, then override the right edge with 12
 * dp or the bottom edge with 16 dp.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DecorationSpacing extends ItemSpacingDecoration5 {

    // Selects which edge this decoration spaces.
    public final int type;

    public DecorationSpacing(int i) {
        super();
        this.type = i;
    }

    public static final void applyTopSpacing(DecorationSpacing decoration, Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        // Position 0 gets no top gap, and neither does a view with no adapter position, since
        // getChildAdapterPosition then returns -1; the gap is 8 dp with the middle card style and
        // 10 dp without it.
        if (recyclerView.getChildAdapterPosition(view) > 0) {
            rect.top = MiddlePageCardStyle.isEnableMiddleCardStyle() ? DimensionUtils2.toPx(DpConverter2.dp(8))
                    : DimensionUtils2.toPx(DpConverter2.dp(10));
            return;
        }
        rect.top = 0;
    }

    public static final void applyRightSpacing(DecorationSpacing decoration, Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        decoration.superGetItemOffsets(rect, view, recyclerView, state);
        rect.right = DimensionUtils2.toPx(DpConverter2.dp(12));
    }

    public static final void applyBottomSpacing(DecorationSpacing decoration, Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        decoration.superGetItemOffsets(rect, view, recyclerView, state);
        rect.bottom = DimensionUtils2.toPx(DpConverter2.dp(16));
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        switch (this.type) {
            case 0:
                applyTopSpacing(this, rect, view, recyclerView, state);
                return;
            case 1:
                applyRightSpacing(this, rect, view, recyclerView, state);
                return;
            case 2:
                applyBottomSpacing(this, rect, view, recyclerView, state);
                return;
            default:
                super.getItemOffsets(rect, view, recyclerView, state);
                return;
        }
    }

    /**
     * Bridge that lets the static helpers call the inherited getItemOffsets, which they cannot
     * reach through super themselves.
     */
    private void superGetItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerState state) {
        super.getItemOffsets(rect, view, recyclerView, state);
    }
}
