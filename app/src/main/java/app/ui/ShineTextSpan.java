/*
 * Draws the text twice, first with the paint as given and then with a horizontal white gradient
 * shader that runs from transparent at the left edge to opaque white at the right, so the text
 * brightens toward its end. The previous shader is put back after the second pass, and getSize
 * reports the truncated measured width.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

public final class ShineTextSpan extends ReplacementSpan {

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint
    ) {
        float textWidth = paint.measureText(text, start, end);
        canvas.drawText(text, start, end, x, y, paint);

        // The start coordinate reduces to x, so the gradient spans exactly the measured text.
        LinearGradient gradient = new LinearGradient(
                x + textWidth - textWidth,
                0.0f,
                x + textWidth,
                0.0f,
                new int[]{Color.argb(0, 255, 255, 255), -1},
                new float[]{0.0f, 1.0f},
                Shader.TileMode.CLAMP
        );

        Shader previousShader = paint.getShader();
        paint.setShader(gradient);
        canvas.drawText(text, start, end, x, y, paint);
        paint.setShader(previousShader);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }
}
