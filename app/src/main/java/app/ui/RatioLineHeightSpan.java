package app.ui;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class RatioLineHeightSpan implements LineHeightSpan {
    public final float ascentRatio;
    public final float descentRatio;

    @Override
    public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        int i5 = fontMetricsInt.descent - fontMetricsInt.ascent;
        if (i5 < 1) {
            i5 = 1;
        }
        int ceil = (int) Math.ceil(((double) this.ascentRatio) * ((double) i5));
        if (ceil < 0) {
            ceil = 0;
        }
        int ceil2 = (int) Math.ceil(((double) this.descentRatio) * ((double) i5));
        if (ceil2 < 0) {
            ceil2 = 0;
        }
        fontMetricsInt.ascent -= ceil;
        // top and bottom only widen, when the new ascent or descent passes them.
        fontMetricsInt.top = Math.min(fontMetricsInt.top, fontMetricsInt.ascent);
        fontMetricsInt.descent += ceil2;
        fontMetricsInt.bottom = Math.max(fontMetricsInt.bottom, fontMetricsInt.descent);
    }

    public RatioLineHeightSpan(float f, float f2) {
        this.ascentRatio = f;
        this.descentRatio = f2;
    }
}
