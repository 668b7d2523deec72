/*
 * Draws a 270-degree arc gauge: a full-length track arc with a progress arc over it, whose sweep
 * is proportional to progress out of maxProgress. The constructor builds two round-capped stroke
 * paints that share one stroke width but take different theme colors. onDraw recomputes the arc
 * bounds from the current view size on every draw. setProgress caps the value and requests a
 * redraw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class ArcProgressView extends View {
    public final float strokeWidth;
    public final int maxProgress;
    public Paint trackPaint;
    public Paint progressPaint;
    public int progress;
    public final RectF arcBounds;

    public ArcProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.arcBounds = new RectF();
        int trackColor = ThemeAttrResolver2.resolveColor(R.attr.eqf, context);
        int progressColor = ThemeAttrResolver2.resolveColor(R.attr.eqe, context);
        // Both paints use this width, and onDraw subtracts half of it from the radius.
        this.strokeWidth = DpConverter.dpToPx(3.5d);
        this.maxProgress = 100;
        // Until setProgress is called, 30 out of 100 draws a progress sweep of 30/100*270 = 81
        // degrees.
        this.progress = 30;
        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint = this.trackPaint;
        if (paint != null) {
            paint.setStyle(Paint.Style.STROKE);
        }
        Paint paint2 = this.trackPaint;
        if (paint2 != null) {
            paint2.setStrokeWidth(this.strokeWidth);
        }
        Paint paint3 = this.trackPaint;
        if (paint3 != null) {
            paint3.setColor(trackColor);
        }
        Paint paint4 = this.trackPaint;
        if (paint4 != null) {
            paint4.setStrokeCap(Paint.Cap.ROUND);
        }
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint paint5 = this.progressPaint;
        if (paint5 != null) {
            paint5.setStyle(Paint.Style.STROKE);
        }
        Paint paint6 = this.progressPaint;
        if (paint6 != null) {
            paint6.setStrokeWidth(this.strokeWidth);
        }
        Paint paint7 = this.progressPaint;
        if (paint7 != null) {
            paint7.setColor(progressColor);
        }
        Paint paint8 = this.progressPaint;
        if (paint8 != null) {
            paint8.setStrokeCap(Paint.Cap.ROUND);
        }
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = ((float) getWidth()) / 2.0f;
        float height = ((float) getHeight()) / 2.0f;
        // Half the shorter side minus half the stroke keeps the stroke's outer edge inside the
        // view; e.g. a 100x80 px view with a 10 px stroke gives centre (50,40) and radius 40-5 =
        // 35.
        float radius = (float) (((double) Math.min(width, height)) - (((double) this.strokeWidth) / ((double) 2)));
        this.arcBounds.set(width - radius, height - radius, width + radius, height + radius);
        Paint paint = this.trackPaint;
        if (paint != null) {
            // Android measures angles clockwise from 3 o'clock, so starting at 135 and sweeping
            // 270 ends at 45, leaving a 90-degree gap centred at the bottom.
            canvas.drawArc(this.arcBounds, 135.0f, 270.0f, false, paint);
        }
        Paint paint2 = this.progressPaint;
        if (paint2 != null) {
            // The full track spans 270 degrees.
            canvas.drawArc(this.arcBounds, 135.0f, ((float) this.progress) / ((float) this.maxProgress) * 270, false, paint2);
        }
    }

    public final void setProgress(int progress) {
        // Only the upper bound is capped: setProgress(150) stores 100, a full 270-degree sweep,
        // while values below zero are stored as given.
        this.progress = (int) Math.min((double) progress, (double) this.maxProgress);
        invalidate();
    }
}
