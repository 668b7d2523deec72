package app.ui;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

public final class MarginLineHeightSpan implements LineHeightSpan {
    public final int edgePadding;

    @Override
    public final void chooseHeight(CharSequence charSequence, int i, int i2, int i3, int i4, Paint.FontMetricsInt fontMetricsInt) {
        if (charSequence instanceof Spanned) {
            Spanned spanned = (Spanned) charSequence;
            if (spanned != null) {
                Integer valueOf = Integer.valueOf(spanned.getSpanStart(this));
                Integer valueOf2 = Integer.valueOf(spanned.getSpanEnd(this));
                if (valueOf != null && i == valueOf.intValue()) {
                    fontMetricsInt.ascent -= this.edgePadding;
                    fontMetricsInt.top -= this.edgePadding;
                }
                if (valueOf2 != null && i2 == valueOf2.intValue()) {
                    fontMetricsInt.descent += this.edgePadding;
                    fontMetricsInt.bottom += this.edgePadding;
                }
            }
        }
    }

    public MarginLineHeightSpan(int i) {
        this.edgePadding = i;
    }
}
