/*
 * Shifts text up or down by a fraction of the font ascent, and applies the same shift when
 * measuring and drawing so layout matches what is rendered.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class AscentScaleSpan extends MetricAffectingSpan {
    public final float ascentScale;

    public AscentScaleSpan(float f) {
        this.ascentScale = f;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // Example: ascent -20 with scale 0.5 gives ceil(-10) = -10, which raises the text by 10
        // px.
        tp.baselineShift += (int) ((float) Math.ceil((double) (tp.ascent() * this.ascentScale)));
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        updateDrawState(textPaint);
    }
}
