/*
 * Fills the view with a horizontal gradient that puts the theme color on the trailing edge and
 * fades it to transparent toward the leading edge. The shader is built in onSizeChanged from the
 * current width, and onDraw only paints a rectangle with it.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class HorizontalGradientView extends View {
    public final Paint paint = new Paint();
    public final int[] colors;

    // Bit 2 of defaultsMask drops the attribute set.
    public HorizontalGradientView(Context context, AttributeSet attrs, int defaultsMask) {
        super(context, (defaultsMask & 2) != 0 ? null : attrs, 0);
        Integer startColor = ThemeAttrResolver2.resolveColor(R.attr.bw, context);
        Integer middleColor = ThemeAttrResolver2.resolveColor(R.attr.bw, context);
        // Both opaque stops read the same attribute, and the last stop is 0, a fully transparent
        // color; an unresolved attribute also gives 0.
        colors = new int[]{
                startColor != null ? startColor : 0,
                middleColor != null ? middleColor : 0,
                0
        };
    }

    public HorizontalGradientView(Context context, AttributeSet attrs) {
        // Mask 4 has bit 2 clear, since 4 & 2 is 0, so this constructor keeps attrs.
        this(context, attrs, 4);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0f, 0f, getWidth(), getHeight(), paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float start;
        float end;
        if (RtlUtils.isRtl()) {
            end = getWidth();
            start = 0f;
        } else {
            start = getWidth();
            end = 0f;
        }
        // Stops 0, 0.6 and 1 hold the solid color over the first 60% of the width from the
        // gradient's start and then fade it out; on a 500px view the fade covers the last 200px.
        paint.setShader(new LinearGradient(start, 0f, end, 0f, colors, new float[]{0f, 0.6f, 1f}, Shader.TileMode.CLAMP));
    }
}
