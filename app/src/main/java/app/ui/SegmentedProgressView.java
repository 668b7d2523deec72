/*
 * Draws a ring of equal arc segments around a centered text label. The first progress segments use
 * the progress paint and the rest use the track paint. onSizeChanged computes the arc rectangle
 * and a cap compensation angle, and dispatchDraw uses both after the children draw, so the arcs
 * appear over the label. progress and segmentCount are plain fields, so changing them does not
 * redraw by itself.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class SegmentedProgressView extends FrameLayout {
    public final TuxTextView label;
    public final Paint trackPaint;
    public final Paint progressPaint;
    public final float strokeWidth;
    public int progress;
    public int segmentCount;
    /**
     * Degrees left empty between neighbouring segments.
     */
    public final float segmentLength;
    public float gapAngle;
    public RectF arcRect;

    public SegmentedProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.strokeWidth = DpConverter2.dp(4);
        this.segmentLength = 7.2f;
        Paint paint = new Paint();
        Integer trackColor = ThemeAttrResolver2.resolveColor(R.attr.zc, context);
        paint.setColor(trackColor != null ? trackColor.intValue() : -7829368);
        paint.setStrokeWidth(this.strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.trackPaint = paint;
        Paint paint2 = new Paint();
        Integer progressColor = ThemeAttrResolver2.resolveColor(R.attr.zs, context);
        paint2.setColor(progressColor != null ? progressColor.intValue() : -16711936);
        paint2.setStrokeWidth(this.strokeWidth);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        paint2.setAntiAlias(true);
        this.progressPaint = paint2;
        this.arcRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        TuxTextView tuxTextView = new TuxTextView(context, null, 6, 0);
        tuxTextView.setTuxFont(42);
        tuxTextView.setTextColorRes(R.attr.z_);
        this.label = tuxTextView;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        addView(tuxTextView, layoutParams);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = Math.min(getWidth(), getHeight()) / 2.0f;
        // The square is centered and inset by half the stroke, because a stroke straddles its path
        // and would otherwise be clipped at the edges. w / 2 is integer division, so a 201px width
        // centers at 100.
        this.arcRect = new RectF((w / 2) - radius + this.strokeWidth / 2.0f, (h / 2) - radius + this.strokeWidth / 2.0f, (w / 2) + radius - this.strokeWidth / 2.0f, (h / 2) + radius - this.strokeWidth / 2.0f);
        // Angle covered by half a stroke width, compensating for the round caps
        this.gapAngle = (float) ((((double) (this.strokeWidth / 2.0f)) / (((double) radius) * 6.28d)) * 360.0d);
        invalidate();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // In canvas angles -90 is twelve o'clock, and segments are laid out clockwise from just
        // past it.
        float startAngle = (-90.0f) + (this.segmentLength / 2.0f) + this.gapAngle;
        // Each segment owns a slot of 360 / segmentCount degrees, and the step at the loop end
        // adds back exactly what was subtracted, so starts stay one slot apart. Example: with 5
        // segments and a gapAngle of 3.44, the slot is 72, the sweep is 72 - 7.2 - 3.44 = 61.36
        // and the first start is -82.96.
        float f2 = (360.0f / this.segmentCount) - this.segmentLength;
        float sweepAngle = f2 - this.gapAngle;
        for (int i = 0; i < this.segmentCount; i++) {
            if (i < this.progress) {
                canvas.drawArc(this.arcRect, startAngle, sweepAngle, false, this.progressPaint);
            } else {
                canvas.drawArc(this.arcRect, startAngle, sweepAngle, false, this.trackPaint);
            }
            startAngle += sweepAngle + this.segmentLength + this.gapAngle;
        }
    }
}
