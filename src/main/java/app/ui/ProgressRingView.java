/*
 * Draws a circular progress indicator: a full ring as the track and, on top of it, an arc starting
 * at the top and running clockwise with a length that follows progress. applyColors must be called
 * to give both paints their theme colors. setProgress stores the value and redraws, and onDraw
 * derives the arc from it each time.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ProgressRingView extends View {
    public final Paint trackPaint;
    public final Paint progressPaint;
    public final RectF arcBounds;
    public int progress;

    public ProgressRingView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG; both paints share the same stroke width and round caps.
        Paint progress = new Paint(1);
        progress.setStyle(Paint.Style.STROKE);
        progress.setStrokeCap(Paint.Cap.ROUND);
        progress.setStrokeWidth(DpConverter.dpToPx(Integer.valueOf(2)));
        this.progressPaint = progress;
        Paint track = new Paint(1);
        track.setStyle(Paint.Style.STROKE);
        track.setStrokeCap(Paint.Cap.ROUND);
        track.setStrokeWidth(DpConverter.dpToPx(Integer.valueOf(2)));
        this.trackPaint = track;
        this.arcBounds = new RectF();
    }

    public final void applyColors() {
        ThemedContext themedContext = new ThemedContext(this.getContext(), R.style.x2);
        Integer progressColor = ThemeAttrResolver2.resolveColorAttr(R.attr.z_, themedContext);
        this.progressPaint.setColor(progressColor != null ? progressColor.intValue() : 0);
        Integer trackColor = ThemeAttrResolver2.resolveColorAttr(R.attr.za, themedContext);
        // A color attribute that does not resolve leaves that paint at 0, which draws nothing
        // visible.
        this.trackPaint.setColor(trackColor != null ? trackColor.intValue() : 0);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring fits a square of the smaller dimension, placed at the top-left corner and inset
        // by half the stroke so the stroke stays within the square.
        float size = Math.min(this.getWidth(), this.getHeight());
        this.arcBounds.set(this.progressPaint.getStrokeWidth() / 2f, this.progressPaint.getStrokeWidth() / 2f, size - this.progressPaint.getStrokeWidth() / 2f, size - this.progressPaint.getStrokeWidth() / 2f);
        // With progress 25 the sweep is 360 * 25 / 100 = 90 degrees; at 100 the arc closes the
        // ring.
        float sweep = 360f * ((float) this.progress) / 100f;
        canvas.drawArc(this.arcBounds, 0f, 360f, false, this.trackPaint);
        // Starting at -90 degrees puts the arc's start at the top. It is drawn after the track so
        // it covers the track.
        canvas.drawArc(this.arcBounds, -90f, sweep, false, this.progressPaint);
    }

    public final void setProgress(int value) {
        // The value passes through MathUtils.clamp with bounds 0 and 100, which matches the 0 to
        // 100 scale of the sweep formula.
        this.progress = MathUtils.clamp(value, 0, 100);
        this.invalidate();
    }
}
