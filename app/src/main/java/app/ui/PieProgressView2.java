/*
 * Draws a circular outline plus a filled pie wedge that grows clockwise from twelve o'clock as
 * progress goes from 0 to 1. One shared paint does both: onDraw switches it to FILL for the wedge
 * and back to STROKE, so each frame starts in outline style. Its color comes from theme attribute
 * e5 and can be replaced with setProgressColor.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class PieProgressView2 extends View {
    /**
     * Fraction of a full turn; onDraw multiplies it by 360, so 0.25 gives a 90-degree wedge.
     */
    public float progress;
    public int progressColor;
    public final Paint paint;

    public final float getProgress() {
        return progress;
    }

    public final void setProgress(float value) {
        progress = value;
        invalidate();
    }

    public final void setProgressColor(int color) {
        progressColor = color;
        // There is no invalidate here, so the new color appears on the next redraw.
        paint.setColor(color);
    }

    public PieProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取borderWidth (2dp)
        float density = getResources().getDisplayMetrics().density;
        float borderWidth = 2.0f * density;

        Integer primaryColor = ThemeAttrResolver2.resolveColor(R.attr.e5, context);
        // Construction fails with IllegalArgumentException when the theme does not resolve the
        // attribute.
        if (primaryColor == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        progressColor = primaryColor.intValue();

        paint = new Paint();
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(borderWidth);
        paint.setAntiAlias(true);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制外圆边框 - center x, center y, radius, paint
        float cx = (float) getWidth() / 2.0f;
        float cy = (float) getHeight() / 2.0f;
        // The radius uses the shorter side so the circle fits, and subtracting half the stroke
        // keeps the stroke's outer edge inside the view. Example: a 100×80 view with a 2-px stroke
        // gives center (50, 40) and radius 39.
        float r = cx > cy ? cy : cx;
        
        canvas.drawCircle(cx, cy, r - paint.getStrokeWidth() / 2.0f, paint);

        // 绘制扇形 (Fill style)
        paint.setStyle(Paint.Style.FILL);
        
        // drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint)
        canvas.drawArc(
            paint.getStrokeWidth() / 2.0f,
            paint.getStrokeWidth() / 2.0f,
            (float) getWidth() - paint.getStrokeWidth() / 2.0f,
            (float) getHeight() - paint.getStrokeWidth() / 2.0f,
            -90.0f,
            progress * 360.0f,
            true,
            paint
        );
        
        // 恢复Stroke style
        paint.setStyle(Paint.Style.STROKE);
    }
}
