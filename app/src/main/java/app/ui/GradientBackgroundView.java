/*
 * Paints the view with a top-to-bottom linear gradient built from the public colors and positions
 * arrays, which callers fill in. A new Paint and a new shader are created on every draw.
 */
package app.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public final class GradientBackgroundView extends View {
    public int[] colors;
    public float[] positions;

    public GradientBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        colors = new int[0];
        positions = new float[0];
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing while either array is empty. Once both are set, LinearGradient requires
        // them to have equal length and throws otherwise.
        if (colors.length == 0) return;
        if (positions.length == 0) return;
        Paint paint = new Paint();
        LinearGradient gradient = new LinearGradient(0f, 0f, 0f, getMeasuredHeight(), colors, positions, Shader.TileMode.CLAMP);
        paint.setShader(gradient);
        Rect rect = new Rect(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.drawRect(rect, paint);
    }
}
