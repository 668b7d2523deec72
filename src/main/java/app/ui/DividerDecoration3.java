/*
 * Draws either a horizontal line or an edge fade over a RecyclerView, picking the variant from the
 * type fixed at construction; onDraw dispatches on type, and any other value uses the parent's
 * drawing. The payload field is cast differently per variant, to a Paint for type 0 and to a
 * NoticeBoardDialog for type 1, so a payload that does not match the type fails with a
 * ClassCastException when drawn.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class DividerDecoration3 extends ItemSpacingDecoration5 {
    public Object payload;
    public int dimension;
    // Selects which draw variant this decoration applies.
    public final int type;

    public DividerDecoration3(int dimension, Object payload, int type) {
        super();
        this.type = type;
        this.dimension = dimension;
        this.payload = payload;
    }

    private void drawCase0(Canvas canvas, RecyclerView recyclerView, RecyclerState recyclerState) {
        // The line runs from x 0 to x 200 at y = dimension / 2 with integer division, so a
        // dimension of 5 puts it at y 2.
        canvas.drawLine(0.0f, this.dimension / 2, 200.0f, this.dimension / 2, (Paint) this.payload);
    }

    // Fades children out as they approach the trailing edge within the given distance.
    private void drawCase1(Canvas canvas, RecyclerView recyclerView, RecyclerState recyclerState) {
        int childCount = recyclerView.getChildCount();
        // In RTL the measure is the child's translated right edge, counted from x 0, so children
        // fade as they near the left side of the list.
        if (RtlUtils4.isRtl(((NoticeBoardDialog) this.payload).getContext())) {
            for (int i = 0; i < childCount; i++) {
                View childAt = recyclerView.getChildAt(i);
                int right = (int) (childAt.getRight() + childAt.getTranslationX());
                // Alpha is computed in 0–255 integer steps and then scaled to 0–1; a dimension of
                // 0 would divide by zero only if a value below 0 were compared, since right < 0 is
                // then required.
                ViewUtils5.setAlpha(childAt, (right < this.dimension ? (right * 255) / this.dimension : 255) / 255.0f);
            }
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View childAt = recyclerView.getChildAt(i);
            int left = (int) (childAt.getLeft() + childAt.getTranslationX());
            // The distance runs from the child's translated left edge to the list's inner right
            // edge; e.g. width 1000, padding 0, left 940 and dimension 120 give 60 * 255 / 120 =
            // 127, an alpha of about 0.498.
            int width = (recyclerView.getWidth() - recyclerView.getPaddingRight()) - left;
            ViewUtils5.setAlpha(childAt, (width < this.dimension ? (width * 255) / this.dimension : 255) / 255.0f);
        }
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerState recyclerState) {
        switch (type) {
            case 0:
                drawCase0(canvas, recyclerView, recyclerState);
                return;
            case 1:
                drawCase1(canvas, recyclerView, recyclerState);
                return;
            default:
                super.onDraw(canvas, recyclerView, recyclerState);
                return;
        }
    }
}
