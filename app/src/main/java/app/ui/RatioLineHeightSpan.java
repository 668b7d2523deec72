/*
 * A line-height span that grows every line it covers, above and below, by fixed fractions of the
 * font's ascent-to-descent height.
 */
package app.ui;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class RatioLineHeightSpan implements LineHeightSpan {
    public final float ascentRatio;
    public final float descentRatio;

    @Override
    public final void chooseHeight(CharSequence charSequence, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fontMetricsInt) {
        int fontHeight = fontMetricsInt.descent - fontMetricsInt.ascent;
        // A floor of 1 keeps the extra space from being computed from a zero or negative height
        // when the metrics are degenerate.
        if (fontHeight < 1) {
            fontHeight = 1;
        }
        // The value is rounded up and clamped at 0, so a negative ratio never shrinks the line.
        // For example, ascent -20, descent 5 and ratio 0.1 give ceil(2.5) = 3, which moves ascent
        // to -23.
        int extraAscent = (int) Math.ceil(((double) this.ascentRatio) * ((double) fontHeight));
        if (extraAscent < 0) {
            extraAscent = 0;
        }
        int extraDescent = (int) Math.ceil(((double) this.descentRatio) * ((double) fontHeight));
        if (extraDescent < 0) {
            extraDescent = 0;
        }
        fontMetricsInt.ascent -= extraAscent;
        // top and bottom move outward only when the new ascent or descent passes them.
        fontMetricsInt.top = Math.min(fontMetricsInt.top, fontMetricsInt.ascent);
        fontMetricsInt.descent += extraDescent;
        fontMetricsInt.bottom = Math.max(fontMetricsInt.bottom, fontMetricsInt.descent);
    }

    public RatioLineHeightSpan(float ascentRatio, float descentRatio) {
        this.ascentRatio = ascentRatio;
        this.descentRatio = descentRatio;
    }
}
