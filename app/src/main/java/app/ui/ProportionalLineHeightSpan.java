/*
 * Line-height span that scales the descent by the ratio of the target height to the current
 * height, then sets the ascent so that ascent to descent equals the target. Top and bottom are
 * left unchanged.
 */
package app.ui;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

public final class ProportionalLineHeightSpan implements LineHeightSpan {
    public final int height;

    public ProportionalLineHeightSpan(int height) {
        this.height = height;
        if (height <= 0) {
            throw new IllegalArgumentException(StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("Height: %d must be positive").append(height)));
        }
    }

    @Override
    public final void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        int currentHeight = fm.descent - fm.ascent;
        if (currentHeight <= 0) {
            return;
        }
        // With height 40, ascent -24 and descent 6, the proportion is 40/30, so the descent
        // becomes 8 and the ascent -32.
        float proportion = ((float) height) * 1.0f / currentHeight;
        fm.descent = Math.round(((float) fm.descent) * proportion);
        fm.ascent = fm.descent - height;
    }
}
