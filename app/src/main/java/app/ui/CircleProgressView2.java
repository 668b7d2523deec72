/*
 * Draws a circular progress indicator: a full background ring, then an arc sweeping progress over
 * maxProgress of a full turn. The bounds come from the size recorded in onMeasure, inset by half
 * the background stroke, or from loadingRadius when that attribute is positive. Only setProgress
 * requests a redraw; other setters show on the next draw.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.aweme.app.R;
import android.view.View.MeasureSpec;

public final class CircleProgressView2 extends View {

    /**
     * Half the background stroke width, set by setBgCircleWidth, so a stroke centered on the
     * bounds stays inside the view.
     */
    public int bgInset;

    public Paint bgPaint;

    public Paint progressPaint;

    public float loadingRadius;

    public int viewWidth;

    public int viewHeight;

    public int maxProgress = 100;

    public int progress;

    public int startAngle;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rectF = new RectF((float) this.bgInset, (float) this.bgInset, (float) (this.viewWidth - this.bgInset), (float) (this.viewHeight - this.bgInset));
        if (this.loadingRadius > 0.0f) {
            float radius = this.loadingRadius;
            rectF = new RectF(((float) (this.viewWidth / 2)) - radius, ((float) (this.viewHeight / 2)) - radius, ((float) (this.viewWidth / 2)) + radius, ((float) (this.viewHeight / 2)) + radius);
        }
        canvas.drawArc(rectF, 0.0f, 360.0f, false, this.bgPaint);
        // Canvas angles start at 3 o'clock, so subtracting 90 makes a startAngle of 0 begin at 12
        // o'clock.
        float startDegrees = (float) (this.startAngle - 90);
        // Float division: progress 25 of 100 sweeps 90 degrees clockwise; a maxProgress of 0 gives
        // an infinite or NaN sweep rather than an exception.
        float sweepDegrees = ((((float) this.progress) * 1.0f) / ((float) this.maxProgress)) * ((float) 360);
        canvas.drawArc(rectF, startDegrees, sweepDegrees, false, this.progressPaint);
    }

    /**
     * Returns the width recorded in onMeasure or set through the matching setter, not
     * View.getWidth.
     */
    public final int getWidth$tools_avdmtview_release() {
        return this.viewWidth;
    }

    public final void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public final void setCircleWidth(int width) {
        this.progressPaint.setStrokeWidth((float) width);
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public final void setBgCircleWidth(int width) {
        this.bgInset = width / 2;
        this.bgPaint.setStrokeWidth((float) width);
    }

    public final void setHeight$tools_avdmtview_release(int height) {
        this.viewHeight = height;
    }

    public final void setBgCircleColor(int color) {
        this.bgPaint.setColor(color);
    }

    public final void setStartAngle(int angle) {
        this.startAngle = angle;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes whatever their mode, so these can differ from the measured
        // dimensions.
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public final int getHeight$tools_avdmtview_release() {
        return this.viewHeight;
    }

    public final void setWidth$tools_avdmtview_release(int width) {
        this.viewWidth = width;
    }

    public final void setProgressColor(int color) {
        this.progressPaint.setColor(color);
    }

    public CircleProgressView2(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.bgPaint = new Paint();
        this.bgPaint.setAntiAlias(true);
        this.bgPaint.setStyle(Paint.Style.STROKE);
        // The copy inherits anti-aliasing and stroke style; only the progress arc gets round ends.
        this.progressPaint = new Paint(this.bgPaint);
        this.progressPaint.setStrokeCap(Paint.Cap.ROUND);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.AVCircleProgressView);
            this.loadingRadius = obtainStyledAttributes.getDimension(R.styleable.AVCircleProgressView_loading_circle_radius, 0.0f);
            obtainStyledAttributes.recycle();
        }
    }
}
