/*
 * Draws a circular indicator: a filled disc with an outlined ring on top, both centred and sized
 * from the view's width. The constructor builds the two paints once and onDraw reuses them on
 * every draw. Both paints start as opaque white (-1) with anti-aliasing.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CircleIndicatorView extends View {
    /**
     * 2dp converted to pixels and truncated to int. It is used both as the ring's stroke width and
     * to pull the ring's radius inward in onDraw.
     */
    public final int strokeWidth;
    public Paint strokePaint;
    public Paint fillPaint;
    public int color;
    public boolean selected;

    public CircleIndicatorView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.strokeWidth = (int) DensityUtils3.dpToPxContext(2.0F, getContext());
        this.color = -1;
        this.selected = false;
        this.strokePaint = new Paint();
        this.strokePaint.setColor(-1);
        this.strokePaint.setAntiAlias(true);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth((float)this.strokeWidth);
        this.fillPaint = new Paint();
        // The paint copies the color value at this moment, so assigning the color field later does
        // not recolor the fill.
        this.fillPaint.setColor(this.color);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth((float)this.strokeWidth);
    }

    public int getColor() {
        return this.color;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The centre is (r, r) with r taken from the width only, so the circle fits when height is
        // at least width. For example, width 40 gives a circle centred at (20, 20) with radius 20.
        float radius = this.getWidth() / 2.0F;

        // Draw fill circle
        canvas.drawCircle(radius, radius, radius, this.fillPaint);

        // Draw stroke circle
        canvas.drawCircle(radius, radius, radius - ((float)this.strokeWidth) / 2.0F, this.strokePaint);
    }

    /**
     * getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the suggested minimum only
     * for UNSPECIFIED.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Calculate desired width
        int desiredWidth = this.getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);

        // Calculate desired height
        int desiredHeight = this.getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);

        // Set measured dimensions
        this.setMeasuredDimension(desiredWidth, desiredHeight);
    }
}
