/*
 * Fills the view with a horizontal fade from a theme color to transparent, oriented by layout
 * direction. The constructor resolves the colors once, and onSizeChanged builds the shader for the
 * current width. onDraw paints one full-size rectangle with that shader.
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

public final class SideFadeView extends View {
    public final Paint paint;
    public final int[] fadeColors;

    public SideFadeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
        Integer firstColor = ThemeAttrResolver2.resolveColorAttr(R.attr.bw, context);
        Integer secondColor = ThemeAttrResolver2.resolveColorAttr(R.attr.bw, context);
        // An attribute that does not resolve falls back to 0; the third stop is the literal 0 at
        // the transparent end.
        fadeColors = new int[]{firstColor != null ? firstColor.intValue() : 0, secondColor != null ? secondColor.intValue() : 0, 0};
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        LinearGradient linearGradient;
        // In right-to-left layouts the gradient starts at the left edge, otherwise at the right.
        // Either way, the color holds over the first 76% of the width and fades over the last 24%.
        if (ViewPaddingUtils.isRtl(getContext())) {
            linearGradient = new LinearGradient(0.0f, 0.0f, getWidth(), 0.0f, fadeColors, new float[]{0.0f, 0.76f, 1.0f}, Shader.TileMode.CLAMP);
        } else {
            linearGradient = new LinearGradient(getWidth(), 0.0f, 0.0f, 0.0f, fadeColors, new float[]{0.0f, 0.76f, 1.0f}, Shader.TileMode.CLAMP);
        }
        paint.setShader(linearGradient);
    }
}
