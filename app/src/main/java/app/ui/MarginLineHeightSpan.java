/*
 * A line-height span that adds edgePadding pixels above the first line and below the last line it
 * covers, leaving the lines in between unchanged.
 */
package app.ui;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

public final class MarginLineHeightSpan implements LineHeightSpan {
    public final int edgePadding;

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fontMetricsInt) {
        // Text that is not Spanned offers no way to look up the span's range, so its metrics are
        // left as they are.
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            if (spanned != null) {
                Integer spanStart = Integer.valueOf(spanned.getSpanStart(this));
                Integer spanEnd = Integer.valueOf(spanned.getSpanEnd(this));
                // chooseHeight runs once per line. A line that starts at the span's start is the
                // first, and one that ends at the span's end is the last, so a one-line span gets
                // both paddings.
                if (spanStart != null && start == spanStart.intValue()) {
                    fontMetricsInt.ascent -= this.edgePadding;
                    fontMetricsInt.top -= this.edgePadding;
                }
                if (spanEnd != null && end == spanEnd.intValue()) {
                    fontMetricsInt.descent += this.edgePadding;
                    fontMetricsInt.bottom += this.edgePadding;
                }
            }
        }
    }

    public MarginLineHeightSpan(int padding) {
        this.edgePadding = padding;
    }
}
