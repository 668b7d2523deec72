/*
 * Draws a stack of concentric filled circles centered in the view, one per entry in dots, each
 * filled with a solid color or a LinearGradient shader. onMeasure records the center and a maximum
 * radius of half the measured height. onDraw shrinks that radius by each entry's dp inset and
 * paints the entries in list order, so a later entry covers an earlier one where they overlap.
 */
package app.ui;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import kotlin.Pair;

public final class DotListView extends View {
    /**
     * Pairs of a fill, either an Integer color or a LinearGradient, and an inset in dp; an entry
     * with any other fill type is skipped when drawing.
     */
    public final ArrayList<Pair<Object, Integer>> dots;
    public final Paint gradientPaint;
    public final Paint solidPaint;
    public int centerX;
    public int centerY;
    public int maxRadius;

    /**
     * Only appends to the list and doesn't invalidate the view, so the new dot shows up on the
     * next draw.
     */
    public final void addDot(int color, int insetDp) {
        this.dots.add(new Pair(Integer.valueOf(color), Integer.valueOf(insetDp)));
    }

    public DotListView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // maxRadius stays -1 until the first measure, so nothing is drawn before then.
        if (this.maxRadius != -1) {
            for (Pair<Object, Integer> pair : this.dots) {
                // For example, a measured height of 100 gives maxRadius 50; an inset that converts
                // to 20px gives radius 30, and an inset of 50px or more skips the dot.
                int radius = this.maxRadius - DimenUtils3.toInt(DpConverter.dpToPx(pair.getSecond()));
                if (radius > 0) {
                    if (pair.getFirst() instanceof Integer) {
                        this.solidPaint.setColor(((Number) pair.getFirst()).intValue());
                        if (canvas != null) {
                            canvas.drawCircle(this.centerX, this.centerY, radius, this.solidPaint);
                        }
                    }
                    if (pair.getFirst() instanceof LinearGradient) {
                        this.gradientPaint.setShader((LinearGradient) pair.getFirst());
                        if (canvas != null) {
                            canvas.drawCircle(this.centerX, this.centerY, radius, this.gradientPaint);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.maxRadius = getMeasuredHeight() / 2;
        this.centerX = getMeasuredWidth() / 2;
        this.centerY = getMeasuredHeight() / 2;
    }

    public DotListView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        this.dots = new ArrayList<>();
        this.maxRadius = -1;
        this.centerX = -1;
        this.centerY = -1;
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        this.solidPaint = paint;
        paint = new Paint();
        paint.setAntiAlias(true);
        this.gradientPaint = paint;
    }
}
