/*
 * Draws a horizontal pill-shaped progress bar. A full-width rounded track is painted in bgColor,
 * then a rounded bar from the left edge in progressColor, whose width is progress times the view's
 * measured width. Both colors come from theme attributes at construction, and one rect and one
 * paint are reused for both shapes in each draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class RoundProgressBar extends View {
    public int bgColor;
    /**
     * Fraction of the width: 0.4 on a 200-px-wide bar draws the progress part to x = 80.
     */
    public float progress;
    public int progressColor;
    public final RectF rectF;
    public float radius;
    public final Paint paint;

    public final int getBgColor() {
        return bgColor;
    }

    public final void setBgColor(int value) {
        // The color setters do not redraw; a change shows on the next invalidate, such as the one
        // setProgress triggers.
        bgColor = value;
    }

    public final Paint getPaint() {
        return paint;
    }

    public final float getProgress() {
        return progress;
    }

    public final void setProgress(float value) {
        progress = value;
        invalidate();
    }

    public final int getProgressColor() {
        return progressColor;
    }

    public final void setProgressColor(int value) {
        progressColor = value;
    }

    public final float getRadius() {
        return radius;
    }

    public final void setRadius(float value) {
        // onDraw overwrites radius with half the measured height on every frame, so this value and
        // the 2-dp default last only until the next draw.
        radius = value;
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        rectF = new RectF();
        radius = DpConverter2.dpToPx(2);
        paint = new Paint();

        Integer bgColorRes = ThemeAttrResolver2.resolveColor(R.attr.yt, context);
        // Missing theme colors make the constructor throw IllegalArgumentException.
        if (bgColorRes == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        bgColor = bgColorRes.intValue();

        Integer progColorRes = ThemeAttrResolver2.resolveColor(R.attr.e9, context);
        if (progColorRes == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        progressColor = progColorRes.intValue();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half the height makes the ends fully round; a 10-px-tall bar uses radius 5.
        radius = getMeasuredHeight() / 2.0f;

        rectF.left = 0.0f;
        rectF.right = (float) getMeasuredWidth();
        rectF.top = 0.0f;
        rectF.bottom = (float) getMeasuredHeight();
        
        paint.setColor(bgColor);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        
        paint.setColor(progressColor);
        // Only right changes, so the progress bar keeps the track's left edge, top and bottom.
        rectF.right = (float) getMeasuredWidth() * progress;
        canvas.drawRoundRect(rectF, radius, radius, paint);
    }
}
