/*
 * Draws one round color swatch: a filled disc in the current color, with a white ring drawn just
 * inside its edge and a soft shadow on that ring when the color is white. The color lives in the
 * public color field, but fillPaint holds the paint that is actually drawn. Callers that change
 * color must also update fillPaint and invalidate, as ColorPickerView4 does.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public final class ColorCircleView extends View {
    public final int strokeWidth = (int) ScreenUtils.dip2Px(2.0F, getContext());
    public final float shadowRadius = DpConverter2.toPx(2);
    public int color = 0xFFFFFFFF;
    public Paint fillPaint;
    public Paint strokePaint;
    /**
     * Selection flag read by ColorPickerView4, kept apart from View's own selected state.
     */
    public boolean selected = false;

    public ColorCircleView(Context context) {
        super(context, null);

        strokePaint = new Paint();
        strokePaint.setColor(0xFFFFFFFF);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        fillPaint = new Paint();
        fillPaint.setColor(color);
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeWidth);
    }

    public int getColor() {
        return color;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(
                View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                View.getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec)
        );
    }

    @Override
    public final void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getWidth() / 2f;
        float radius = getWidth() / 2f;

        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        if (color == 0xFFFFFFFF) {
            strokePaint.setShadowLayer(shadowRadius, 0, 0, 0x4D000000);
        } else {
            strokePaint.clearShadowLayer();
        }
        // Inset by half the stroke so the ring stays inside the view: width 72 and stroke 6 give
        // radius 33, outer edge at 36.
        canvas.drawCircle(centerX, centerY, radius - strokeWidth / 2f, strokePaint);
    }
}
