/*
 * Line-height span that sets each line's ascent-to-descent height to a fixed value, adding or
 * removing space evenly above and below so the text stays centered.
 */
package app.ui;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class CenteringLineHeightSpan implements LineHeightSpan {
    public final int height;

    public CenteringLineHeightSpan(int height) {
        this.height = height;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int originalHeight = fm.descent - fm.ascent;
        if (originalHeight <= 0) {
            return;
        }
        int need = height - originalHeight;
        if (need == 0) {
            return;
        }
        // With height 40 and an original height of 33, need is 7, so the ascent moves up 3 and the
        // descent moves down 4.
        int topAdd = need / 2;
        fm.descent += need - topAdd;
        fm.ascent -= topAdd;
        fm.top = fm.ascent;
        fm.bottom = fm.descent;
    }
}
