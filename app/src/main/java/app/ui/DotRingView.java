/*
 * Draws a white anti-aliased ring with a shadow layer, plus a filled disc inside it, centered in
 * the view. The constructor fixes both paints, and onDraw sizes the ring from the width minus
 * horizontal padding. setFillColor changes only the disc, which stays transparent until it is
 * called.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public final class DotRingView extends View {
    public final Paint fillPaint;
    public final Paint strokePaint;

    public DotRingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        Paint fill = new Paint();
        fill.setAntiAlias(true);
        fill.setStyle(Paint.Style.FILL);
        fill.setColor(Color.TRANSPARENT);
        this.fillPaint = fill;
        Paint stroke = new Paint();
        stroke.setColor(Color.WHITE);
        stroke.setAntiAlias(true);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(DpConverter.dpToPxFloat(2.5f));
        // The shadow uses blur 1, with x and y offsets from DpConverter.dpToPx of 0 and 1, so it
        // sits directly below the ring.
        stroke.setShadowLayer(1f, DpConverter.dpToPx(Float.valueOf(0f)), DpConverter.dpToPx(Float.valueOf(1f)), 520093696);
        this.strokePaint = stroke;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius depends only on width and horizontal padding; height sets just the vertical
        // center.
        float radius = ((float) (this.getWidth() - this.getPaddingLeft() - this.getPaddingRight())) / 2f;
        canvas.drawCircle(((float) this.getWidth()) / 2f, ((float) this.getHeight()) / 2f, radius, this.strokePaint);
        // The stroke is centered on radius and extends half its 2.5 width on each side. Shrinking
        // the radius by 1.25 therefore puts the disc's edge at the stroke's inner edge.
        canvas.drawCircle(((float) this.getWidth()) / 2f, ((float) this.getHeight()) / 2f, radius - DpConverter.dpToPxFloat(1.25f), this.fillPaint);
    }

    public final void setFillColor(int color) {
        this.fillPaint.setColor(color);
        this.invalidate();
    }
}
