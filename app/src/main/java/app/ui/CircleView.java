/*
 * Draws a filled circle in circleColor, centered in the view, as a rounded rectangle whose corner
 * radius is half its side. onMeasure fixes the square bounds from the current radius, and onDraw
 * paints them. The setters change the color or the radius and then request a redraw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public final class CircleView extends View {
    public final Paint circlePaint;
    public final RectF circleBounds;
    public int circleColor;
    public float circleRadius;

    public CircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.circleColor = -1;
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setColor(circleColor);
        circlePaint = paint;
        circleBounds = new RectF();
    }

    public final int getCircleColor() {
        return circleColor;
    }

    public final float getCircleRadius() {
        return circleRadius;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // With bounds of side 2*circleRadius and both corner radii equal to circleRadius, the
        // rounded rectangle becomes a full circle.
        canvas.drawRoundRect(circleBounds, circleRadius, circleRadius, circlePaint);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int centerX = getMeasuredWidth() / 2;
        int centerY = getMeasuredHeight() / 2;
        // Centers the square on the measured size. For example, 100x60 with radius 20 gives center
        // (50,30) and bounds (30,10,70,50). The int division drops the half pixel when a size is
        // odd.
        circleBounds.set(centerX - circleRadius, centerY - circleRadius, centerX + circleRadius, centerY + circleRadius);
    }

    public final void setCircleColor(int value) {
        circleColor = value;
        circlePaint.setColor(value);
        invalidate();
    }

    public final void setCircleRadius(float radius) {
        circleRadius = radius;
        // Only requests a redraw; circleBounds keeps the radius from the last onMeasure until the
        // view is measured again.
        invalidate();
    }
}
