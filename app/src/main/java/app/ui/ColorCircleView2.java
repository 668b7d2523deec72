/*
 * Draws a stroked outer ring and a filled inner disc as a custom view. Both paints are built once
 * in the constructor and reused by every onDraw call.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class ColorCircleView2 extends View {
    public final int ringWidth = 6;

    public Paint ringPaint;

    public Paint fillPaint;

    public boolean selected;

    /**
     * Read only when the constructor builds fillPaint, so assigning it afterwards changes getColor
     * but not the drawn fill.
     */
    public int color = -1;

    public ColorCircleView2(Context context) {
        super(context, null);
        ringPaint = new Paint();
        this.ringPaint.setColor(Color.WHITE);
        this.ringPaint.setAntiAlias(true);
        this.ringPaint.setStyle(Paint.Style.STROKE);
        this.ringPaint.setStrokeWidth((float)this.ringWidth);
        this.fillPaint = new Paint();
        this.fillPaint.setColor(this.color);
        this.fillPaint.setAntiAlias(true);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.fillPaint.setStrokeWidth((float)this.ringWidth);
    }

    public int getColor() {
        return this.color;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize takes the spec size for EXACTLY and AT_MOST, and the suggested minimum
        // only for UNSPECIFIED.
        int width = getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec);
        this.setMeasuredDimension(width, height);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Both centre coordinates come from the width. For width 100: cx = cy = 50, ring radius 50
        // - 6 - 4 = 40, fill radius 50 - 12 = 38; the 6-pixel stroke covers radii 37 to 43, so the
        // fill edge lies under the ring.
        int cx = getWidth() / 2;
        int cy = cx;
        canvas.drawCircle((float)cx, (float)cy, (float)(cx - this.ringWidth - 4), this.ringPaint);
        canvas.drawCircle((float)cx, (float)cy, (float)(cx - this.ringWidth * 2), this.fillPaint);
    }
}
