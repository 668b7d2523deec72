/*
 * Draws a filled dot inside a ring. The ring is a theme-colored outline touching the view's edge,
 * and inside it is a fill in the settable color. Both are centered and sized from the view's
 * shorter side.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class RingDotView extends View {
    public final Paint ringPaint;
    public final Paint fillPaint;
    public int color;
    /**
     * Ring width used for the drawing geometry; the ring paint's stroke width is set separately in
     * the constructor.
     */
    public final float ringWidth;

    public final int getColor() {
        return color;
    }

    public final void setColor(int value) {
        color = value;
        invalidate();
    }

    public RingDotView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ringWidth = DisplayUtils.dpToPx(3.0f, context);
        // Same value as Color.BLACK, so the fill is opaque black until setColor is called.
        color = -16777216;

        // 描边画笔：颜色取自主题属性
        Paint paint = new Paint();
        Integer borderColor = ThemeAttrResolver2.resolveAttrColor(R.attr.e8, context);
        // Construction throws IllegalArgumentException if theme attribute e8 does not resolve to a
        // color.
        if (borderColor == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        paint.setColor(borderColor.intValue());
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(DpConverter2.dpToPx(3));
        paint.setAntiAlias(true);
        ringPaint = paint;

        // 填充画笔：默认黑色
        Paint paint2 = new Paint();
        paint2.setColor(Color.BLACK);
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        fillPaint = paint2;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Example: a 40×30 view with ringWidth 9 gives a half-side of 15 and a ring radius of
        // 10.5, so a 9-px stroke's outer edge reaches 15. The fill radius is 6, where that
        // stroke's inner edge lies.
        float smaller = Math.min(getWidth(), getHeight()) / 2.0f;
        canvas.drawCircle(
            getWidth() / 2.0f,
            getHeight() / 2.0f,
            smaller - (ringWidth / 2.0f),
            ringPaint
        );

        // 使用设置的颜色进行填充
        fillPaint.setColor(color);

        canvas.drawCircle(
            getWidth() / 2.0f,
            getHeight() / 2.0f,
            smaller - ringWidth,
            fillPaint
        );
    }
}
