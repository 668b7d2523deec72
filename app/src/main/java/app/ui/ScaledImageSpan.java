/*
 * Scales a drawable to the font height and draws it centred on the text with small side padding.
 * getSize sets the bounds and padding that draw reads, so it must run before draw. After a draw
 * over exactly length characters, the next draw over another length is skipped once.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import kotlin.math.MathKt;

public final class ScaledImageSpan extends ImageSpan {

    public final int index;
    public final int endIndex;
    public final int length;
    public final int complement;
    public boolean skipDraw;
    public float padding;

    public ScaledImageSpan(final Drawable b, int start, int end, int length) {
        super(b);
        index = start;
        endIndex = end;
        this.length = length;
        complement = 2 - length;
    }

    @Override
    public final void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x, final int top, final int y, final int bottom, final Paint paint) {
        // A skipped draw clears skipDraw, so only one such pass is dropped.
        if (length != end - start && skipDraw) {
            skipDraw = false;
            return;
        }

        // Takes the text colour's alpha, so the image fades with the text.
        getDrawable().setAlpha(Color.alpha(paint.getColor()));

        final Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

        final float transX = x + padding;
        // Font box top plus half its spare height: y 100, ascent -40, descent 10 and height 49
        // give 60.5.
        final float transY = y + fmPaint.ascent + (fmPaint.descent - fmPaint.ascent - getDrawable().getBounds().height()) / 2f;
        final int saveCount = canvas.save();
        canvas.translate(transX, transY);
        try {
            getDrawable().draw(canvas);
        } finally {
            canvas.restoreToCount(saveCount);
        }


        if (length == end - start) {
            skipDraw = true;
        }

    }

    @Override
    public final int getSize(final Paint paint, final CharSequence text, final int start, final int end, final Paint.FontMetricsInt fontMetricsInt) {
        // Reports no width on the pass draw will skip, leaving skipDraw for draw to clear.
        if (length != end - start && skipDraw) {
            return 0;
        }

        final int originWidth = getDrawable().getIntrinsicWidth();
        final int originHeight = getDrawable().getIntrinsicHeight();

        // Scale the drawable to 98% of the font height, keeping its aspect ratio
        int fontHeight = paint.getFontMetricsInt().bottom - paint.getFontMetricsInt().top;
        // Font top -48 and bottom 2 give 50, so the image is 49 high; a 100 by 100 drawable
        // becomes 49 by 49.
        double scaledHeight = (double) fontHeight * 0.98;
        double ratio = scaledHeight / (double) originHeight;
        double scaledWidth = (double) originWidth * ratio;

        final Rect rect = new Rect(0, 0, (int) scaledWidth, (int) scaledHeight);
        // This is 4% of the scaled height, 1.96 for 49, and it is added on each side.
        padding = (float) (scaledHeight * 0.04F);


        getDrawable().setBounds(rect);

        if (fontMetricsInt != null) {
            float drHeight = (float) (rect.bottom - rect.top) + 0f;
            float centerY = drHeight / 2f;
            float pad = fontHeight / 4;

            // Puts the image centre a quarter font height above the baseline: height 49 and font
            // 50 give ascent -37 and descent 13.
            fontMetricsInt.ascent = -MathKt.roundToInt(centerY + pad);
            fontMetricsInt.top = fontMetricsInt.ascent;
            fontMetricsInt.bottom = MathKt.roundToInt(centerY - pad);
            fontMetricsInt.descent = fontMetricsInt.bottom;
        }


        // Scaled width plus padding on both sides: 49 + 2 × 1.96 rounds to 53.
        return MathKt.roundToInt(rect.right + (padding * 2));
    }
}
