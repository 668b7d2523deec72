/*
 * A view that draws an arc starting at the top of a ring. It draws the arc twice with the same
 * geometry, once with a progress paint and once with a border paint, each with its own color and
 * alpha. Setters store a value and redraw or rescale. The arc bounds come from the stroke width at
 * the last size change.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressRingView2 extends View {
    public Integer progressColor;
    public Integer borderColor;
    public float scale = 1.0f;
    public int borderAlpha = 255;
    public final boolean clockwise = true;
    public int borderAlpha1;
    /**
     * Stroke width in pixels for both paints, 3 dp rounded by default.
     */
    public float strokeWidth = DimensionUtils2.roundToPx(DpConverter2.dp(3));
    public final android.graphics.RectF arcBounds = new android.graphics.RectF();
    public final android.graphics.Paint borderPaint = new android.graphics.Paint();
    public final android.graphics.Paint progressPaint = new android.graphics.Paint();

    public float sweepAngle;

    public ProgressRingView2(android.content.Context context, android.util.AttributeSet attributeSet) {
        super(context, attributeSet);
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(android.graphics.Paint.Style.STROKE);
        progressPaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(android.graphics.Paint.Style.STROKE);
        borderPaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        // Without a context the theme colors stay null, and draw then leaves the paints' colors as
        // they are.
        resetAttributes();
    }

    public final void resetAttributes() {
        strokeWidth = DimensionUtils2.roundToPx(DpConverter2.dp(3));
        android.content.Context ctx = getContext();
        progressColor = ctx != null ? ThemeAttrResolver2.resolveColor(R.attr.eso, ctx) : null;
        borderAlpha = 255;
        scale = 1.0f;
        sweepAngle = 0.0f;
        android.content.Context ctx2 = getContext();
        borderColor = ctx2 != null ? ThemeAttrResolver2.resolveColor(R.attr.es4, ctx2) : null;
        // The border alpha starts at zero, so by default only the progress stroke is visible.
        borderAlpha1 = 0;
    }

    @Override
    public final void draw(android.graphics.Canvas canvas) {
        super.draw(canvas);
        progressPaint.setStrokeWidth(strokeWidth);
        Integer p = progressColor;
        if (p != null) progressPaint.setColor(p);
        // Alpha is set after color because setColor also replaces the paint's alpha with the
        // color's own.
        progressPaint.setAlpha(borderAlpha);
        borderPaint.setStrokeWidth(strokeWidth);
        Integer bc = borderColor;
        if (bc != null) borderPaint.setColor(bc);
        borderPaint.setAlpha(borderAlpha1);
        // Because clockwise is fixed true, the sweep is negated, and Canvas draws negative sweeps
        // counterclockwise; for example, progress 90 runs from 12 o'clock to 9 o'clock.
        float sweep = clockwise ? -sweepAngle : sweepAngle;
        // Both arcs share bounds, start and sweep, and the border stroke is painted over the
        // progress stroke.
        canvas.drawArc(arcBounds, -90.0f, sweep, false, progressPaint);
        canvas.drawArc(arcBounds, -90.0f, sweep, false, borderPaint);
    }

    public final int getBorderAlpha1() {
        return borderAlpha1;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        android.graphics.RectF rect = arcBounds;
        // Insetting by half the stroke keeps the stroke inside the view; for example, width 100
        // and stroke 6 give bounds from 3 to 97.
        float off = strokeWidth / 2;
        // The ring bounds are a square sized from the width
        rect.set(off, off, w - off, w - off);
        // The stored scale is applied again after a size change, so the view's scale matches the
        // scale field.
        float scaleX = scale;
        ViewAttachTracker.track(this);
        setScaleX(scaleX);
        float scaleY = scale;
        ViewAttachTracker.track(this);
        setScaleY(scaleY);
    }

    /**
     * Sets the alpha of the progress stroke; setBorderAlpha1 is the one that sets the border
     * stroke's alpha.
     */
    public final void setBorderAlpha(int a) {
        borderAlpha = a;
        invalidate();
    }

    public final void setBorderAlpha1(int a) {
        borderAlpha1 = a;
        invalidate();
    }

    /**
     * A new width takes effect on the stroke at once, but the bounds keep the old inset until the
     * size changes again.
     */
    public final void setBorderWidth(float w) {
        strokeWidth = w;
        invalidate();
    }

    /**
     * The value is the sweep in degrees, not a fraction, so 360 draws a full ring.
     */
    public final void setProgress(float p) {
        sweepAngle = p;
        invalidate();
    }

    public final void setScale(float s) {
        scale = s;
        ViewAttachTracker.track(this);
        setScaleX(s);
        ViewAttachTracker.track(this);
        setScaleY(s);
    }
}
