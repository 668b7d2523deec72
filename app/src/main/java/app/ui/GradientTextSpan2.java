/*
 * Character span that paints text with a two-color linear gradient instead of a solid color.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class GradientTextSpan2 extends CharacterStyle {
    public final float width;
    public final int startColor;
    public final int endColor;

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // The gradient runs from the origin to (width, text size), so it slants downward. For
        // example, width 200 at size 40 gives the vector (200, 40), and CLAMP paints anything past
        // either end in that end's color.
        Shader linearGradient = new LinearGradient(0.0f, 0.0f, this.width, textPaint.getTextSize(), new int[]{this.startColor, this.endColor}, new float[]{0.0f, 1.0f}, Shader.TileMode.CLAMP);
        textPaint.setShader(linearGradient);
    }

    public GradientTextSpan2(float width, int startColor, int endColor) {
        this.width = width;
        this.startColor = startColor;
        this.endColor = endColor;
    }
}
