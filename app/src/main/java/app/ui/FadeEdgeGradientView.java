/*
 * Fills the whole view with a vertical gradient that runs from transparent at the top to a solid
 * color over the lower part. updateShader builds the shader from the current size, and
 * onSizeChanged rebuilds it when both dimensions are positive. onDraw paints one full-size
 * rectangle with that shader.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public final class FadeEdgeGradientView extends View {
    public final Paint paint;

    public FadeEdgeGradientView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // At construction the size is still 0, so this first shader spans no height; onSizeChanged
        // replaces it once the view is laid out.
        updateShader();
    }

    public final void updateShader() {
        float height = getHeight();
        float width = getWidth() / 2.0f;
        int[] colors = {0, Integer.MIN_VALUE, -436207616, -16777216, -16777216};
        float[] positions = {0.0f, 0.1f, 0.25f, 0.8f, 1.0f};
        // Both ends share x at half the width, so the color varies only with y. The stops at 0.8
        // and 1.0 share one color, which keeps the bottom fifth flat.
        LinearGradient linearGradient = new LinearGradient(width, 0.0f, width, height, colors, positions, Shader.TileMode.CLAMP);
        this.paint.setShader(linearGradient);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        canvas.drawRect(0.0f, 0.0f, width, getHeight(), this.paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            updateShader();
        }
    }
}
