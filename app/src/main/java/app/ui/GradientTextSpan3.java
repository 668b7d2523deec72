/*
 * Character span that paints text with a horizontal linear gradient spanning the measured width of
 * a stored string, beginning at startX. The shader is built on the first draw and reused on every
 * later draw.
 */
package app.ui;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public final class GradientTextSpan3 extends CharacterStyle implements UpdateAppearance {
    /**
     * Null until the first updateDrawState call. Once set, it is reused even if the paint's text
     * size later changes.
     */
    public Shader cachedShader;
    public final int[] colors;
    public final float startX;
    public final String text;

    public GradientTextSpan3(float startX, String text, int[] colors) {
        this.startX = startX;
        this.text = text;
        this.colors = colors;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        if (textPaint == null) {
            return;
        }
        Shader shader = this.cachedShader;
        if (shader != null) {
            textPaint.setShader(shader);
            textPaint.setTextScaleX(1.01f);
            return;
        }
        float textWidth = textPaint.measureText(this.text);
        float var2 = this.startX;
        // With null positions the colors are spaced evenly, and CLAMP repeats the end colors
        // beyond the gradient. For example, startX 10 and a measured width of 100 give a gradient
        // from x 10 to x 110.
        LinearGradient gradient = new LinearGradient(var2, 0f, var2 + textWidth, 0f, this.colors, null, Shader.TileMode.CLAMP);
        textPaint.setShader(gradient);
        this.cachedShader = gradient;
        textPaint.setTextScaleX(1.01f);
    }
}
