/*
 * Uses view tags on RecyclerView items to space and decorate them. getItemOffsets gives an item
 * with a DividerConfig tag its configured margins, and otherwise reserves dividerHeight of space
 * below an item tagged R.id.e65. onDraw then paints the divider into that space for each tagged
 * child of the list.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

/**
 * Draws a divider below items tagged with R.id.e65 and applies per-item margins tagged with R.id.e6p.
 */
public final class PdpDividerItemDecoration extends BaseItemDecoration {
    public static final int ZERO_VALUE = 0;
    /**
     * Divider thickness in pixels, used both as the bottom offset and as the height of the drawn
     * rectangle.
     */
    public final int dividerHeight;
    /**
     * Inset in pixels trimmed from both the left and right ends of each divider.
     */
    public final float horizontalInset;
    public final Paint dividerPaint;

    public PdpDividerItemDecoration(int dividerColor, int dividerHeightPx, float horizontalInsetPx) {
        super();
        this.dividerHeight = dividerHeightPx;
        this.horizontalInset = horizontalInsetPx;
        this.dividerPaint = new Paint();
        this.dividerPaint.setColor(dividerColor);
    }

    @Override
    public final void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerState state) {
        Iterator iterator = new ViewChildren(parent, 10).iterator();
        while (true) {
            ViewChildIterator childIterator = (ViewChildIterator) iterator;
            if (!childIterator.hasNext()) {
                return;
            }
            View child = (View) childIterator.next();
            // Example: a child spanning x 0 to 400 with bottom 200, inset 16 and height 2 gives
            // the rectangle 16,200 to 384,202.
            if (child.getTag(R.id.e65) != null) {
                int left = child.getLeft();
                int right = child.getRight();
                int top = child.getBottom();
                int bottom = child.getBottom() + dividerHeight;
                c.drawRect(left + horizontalInset, top, right - horizontalInset, bottom, dividerPaint);
            }
        }
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect,
                                     @NonNull View view,
                                     @NonNull RecyclerView parent,
                                     @NonNull RecyclerState state) {
        Object tag = view.getTag(R.id.e6p);
        // A DividerConfig tag takes priority: the method returns after it and never adds divider
        // space, even when R.id.e65 is also set.
        DividerConfig config = tag instanceof DividerConfig ? (DividerConfig) tag : null;
        if (config != null) {
            Object result;
            try {
                // margin holds top, right, bottom, left
                if (config.margin.size() >= 4) {
                    List<Integer> margin = config.margin;
                    int a = margin.get(0);
                    int b = margin.get(1);
                    int c = margin.get(2);
                    int d = margin.get(3);
                    // Rect.set takes left, top, right, bottom, so a margin list of 4, 8, 12, 16
                    // yields left 16, top 4, right 8, bottom 12; a shorter list leaves outRect
                    // unchanged.
                    outRect.set(d, a, b, c);
                }
                result = Unit.INSTANCE;
                ResultCompat.constructor_impl(result);
            } catch (Throwable t) {
                result = new ResultFailure(t);
                ResultCompat.constructor_impl(result);
            }
            Throwable ex = ResultCompat.exceptionOrNull_impl(result);
            if (ex != null) {
                ErrorReporter.report(ex, "PDPDividerItemDecoration getItemOffsets");
            }
            return;
        }
        Object tag2 = view.getTag(R.id.e65);
        if (tag2 != null) {
            outRect.set(ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, dividerHeight);
        }
    }
}
