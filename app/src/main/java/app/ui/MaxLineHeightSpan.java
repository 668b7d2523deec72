/*
 * Line-height span that caps a line's height at maxHeight by trimming the first pair of metrics
 * that overflows, or pads a shorter line evenly to exactly maxHeight.
 */
package app.ui;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class MaxLineHeightSpan implements LineHeightSpan {
    public final int maxHeight;

    public MaxLineHeightSpan(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        // ascent/descent 分别表示文字基线（baseline）上方 和 下方 的距离。
        if (fm.descent > maxHeight) {
            fm.bottom = fm.descent = Math.min(maxHeight, fm.descent);
            fm.ascent = 0;
            fm.top = 0;
            return;
        }
        if ((fm.descent - fm.ascent) > maxHeight) { //    根据行高，选择文字保持居中还是靠下对齐
            // Keeps the descent and raises the ascent: ascent -30, descent 10 and cap 30 give
            // ascent -20.
            fm.ascent = fm.descent - maxHeight;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
            return;
        }
        if ((fm.bottom - fm.ascent) > maxHeight) {
            fm.top = fm.ascent;
            fm.bottom = fm.ascent + maxHeight;
            return;
        }
        if ((fm.bottom - fm.top) > maxHeight) {
            fm.top = fm.bottom - maxHeight;
            return;
        }

        // 居中
        float extra = (maxHeight - (fm.bottom - fm.top)) / 2f;
        // When the padding is odd, the extra pixel goes on top: an extra of 5.5 moves top up 6 and
        // bottom down 5.
        fm.top -= (int) Math.ceil(extra);
        fm.bottom += (int) Math.floor(extra);
        fm.ascent = fm.top;
        fm.descent = fm.bottom;
    }
}
