/*
 * Grows or trims each line's font metrics so that lines reach a minimum height, judged against the
 * glyphs' real drawn bounds rather than only the font's ascent and descent. Only the density-aware
 * chooseHeight does any work, because it is the overload that receives the TextPaint needed for
 * measuring. The layout calls it per line with the line's character range. It then rewrites the
 * passed FontMetricsInt in place. The bounds rectangle is shared scratch space that each call
 * overwrites.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.text.style.LineHeightSpan;

public final class MinLineHeightSpan implements LineHeightSpan.WithDensity {

    public final int minLineHeight;

    /**
     * Scratch rectangle filled by getTextBounds on every call and read right after; it keeps no
     * meaning between calls.
     */
    public final Rect bounds;

    public boolean enabled;

    public MinLineHeightSpan(int minLineHeight) {
        this.minLineHeight = minLineHeight;
        this.bounds = new Rect();
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fm) {
        // no-op
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanStartV, int lineHeight, Paint.FontMetricsInt fm, TextPaint paint) {
        int actualTextHeight;
        // The CharSequence overload of getTextBounds exists only from API 29, so older releases
        // measure a String copy of the text.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            paint.getTextBounds(text, start, end, bounds);
        } else {
            paint.getTextBounds(text.toString(), start, end, bounds);
        }

        // How far the glyphs poke past the font box: positive when ink rises above ascent or sinks
        // below descent, negative when it sits inside both.
        int maxExceptionForActualTextHeight = Math.max(
                -(bounds.top - fm.ascent),
                bounds.bottom - fm.descent
        );
        // Example: ascent -20, descent 5, bounds top -18, bottom 4 gives overshoot max(-2, -1) =
        // -1, so the height is 25 - 2 = 23.
        actualTextHeight = (fm.descent - fm.ascent) + maxExceptionForActualTextHeight * 2;

        // Too short: pad ascent and descent equally to exactly minLineHeight, with the odd half
        // pixel going above; with min 40 and box 25, offset 7.5 gives top -28 and bottom 12.
        if (actualTextHeight < minLineHeight) {
            float offset = (minLineHeight - (fm.descent - fm.ascent)) / 2.0f;
            fm.top = fm.ascent - (int) Math.ceil(offset);
            fm.bottom = fm.descent + (int) Math.floor(offset);
            fm.ascent = fm.top;
            fm.descent = fm.bottom;
        } else if (actualTextHeight < minLineHeight * 1.5f) {
            // Between the minimum and 1.5 times it, the line is only widened to cover both the
            // font box and the real glyph bounds.
            fm.top = Math.min(bounds.top, fm.ascent);
            fm.bottom = Math.max(bounds.bottom, fm.descent);
            fm.ascent = fm.top;
            fm.descent = fm.bottom;
        } else {
            // Targets 1.5 times the minimum; when the font box is already taller, the offset is
            // negative and the line is pulled in.
            float offset = (minLineHeight * 1.5f - (fm.descent - fm.ascent)) / 2.0f;
            fm.top = fm.ascent - (int) Math.ceil(offset);
            fm.bottom = fm.descent + (int) Math.floor(offset);
            fm.ascent = fm.top;
            fm.descent = fm.bottom;
        }
    }
}
