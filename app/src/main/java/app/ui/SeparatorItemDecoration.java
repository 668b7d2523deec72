/*
 * Draws a thin vertical divider just before the item at adapter position `position`.
 * getItemOffsets opens a dividerWidth gap to that item's left. onDraw finds the attached child at
 * position - 1 and paints a dividerHeight-tall bar, vertically centred on that child, starting at
 * its right edge. The colour comes from a theme attribute; if it does not resolve, the Paint keeps
 * its default black.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class SeparatorItemDecoration extends ItemSpacingDecoration5 {
    public final int dividerHeight;
    public final int dividerWidth;
    public final Paint paint;
    public final int position;

    public SeparatorItemDecoration(Context context, int i) {
        this.position = i;
        Paint paint = new Paint();
        Integer color = ThemeAttrResolver2.resolveColor(R.attr.e8, context);
        if (color != null) {
            paint.setColor(color.intValue());
        }
        paint.setAntiAlias(true);
        this.paint = paint;
        // 0.5 dp wide and 16 dp tall, each converted to whole pixels by DensityUtils5.
        this.dividerWidth = DensityUtils5.dpToPx(0.5f);
        this.dividerHeight = DensityUtils5.dpToPx(16.0f);
    }

    @Override // app.ui.ItemSpacingDecoration5
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        if (recyclerView.getChildAdapterPosition(view) == this.position) {
            rect.left = this.dividerWidth;
        }
    }

    @Override // app.ui.ItemSpacingDecoration5
    public final void onDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        int childCount = recyclerView.getChildCount();
        int i = 0;
        while (true) {
            if (i >= childCount) {
                return;
            }
            View childAt = recyclerView.getChildAt(i);
            // Only attached children are scanned, so the bar is drawn only while the preceding
            // item is on screen; the loop stops at the first match.
            if (recyclerView.getChildAdapterPosition(childAt) == this.position - 1) {
                float right = childAt.getRight();
                float top = childAt.getTop() + (childAt.getHeight() / 2.0f);
                float f = this.dividerHeight / 2.0f;
                canvas.drawRect(right, top - f, right + this.dividerWidth, top + f, this.paint);
                return;
            }
            i++;
        }
    }
}
