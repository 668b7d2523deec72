/*
 * Line-height span that adds a fixed padding above the first line and below the last line the span
 * covers, leaving the lines between untouched. A span of one line gets both.
 */
package app.ui;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

public final class EdgePaddingSpan implements LineHeightSpan {
    public final int padding;

    public EdgePaddingSpan(int padding) {
        this.padding = padding;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        Integer spanStart;
        Integer spanEnd;
        Spanned spannedText;
        // Span bounds can only be looked up on Spanned text, so plain text is left alone.
        if (!(text instanceof Spanned) || (spannedText = (Spanned) text) == null) {
            return;
        }
        // getSpanStart and getSpanEnd return -1 when this span is not attached, which never equals
        // a line offset, so nothing is padded in that case.
        spanStart = spannedText.getSpanStart(this);
        spanEnd = spannedText.getSpanEnd(this);
        // Extra space above the first line of the span
        if (spanStart != null && start == spanStart) {
            fm.ascent -= padding;
            fm.top -= padding;
        }
        // Extra space below the last line of the span
        if (spanEnd != null && end == spanEnd) {
            fm.descent += padding;
            fm.bottom += padding;
        }
    }
}
