/*
 * Text span that draws a drop shadow under the characters it covers, by setting the paint's shadow
 * layer each time the draw state is updated.
 */
package app.ui;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {

    public final float shadowDx;

    public final float shadowDy;

    public final float shadowRadius;

    public final int shadowColor;

    /**
     * The constructor takes radius first, and setShadowLayer also wants radius, dx, dy, color in
     * that order.
     */
    public ShadowSpan(float radius, float dx, float dy, int color) {
        this.shadowRadius = radius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        this.shadowColor = color;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
    }
}
