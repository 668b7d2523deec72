/*
 * A text span that draws its own run of text at a baseline chosen by an alignment mode, after
 * painting the fill of the first background-color span behind it. getSize reports the measured
 * text width so layout reserves exactly that space, and draw places the text between the line's
 * top and bottom.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.style.ReplacementSpan;

import com.zenlafen.tasm.behavior.shadow.text.BackgroundColorSpan;

public final class AlignedBackgroundSpan extends ReplacementSpan {
    public final int alignment;
    public final float verticalOffset;

    public AlignedBackgroundSpan(int alignment, float verticalOffset) {
        this.alignment = alignment;
        this.verticalOffset = verticalOffset;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int padding;
        Paint.FontMetrics fm = paint.getFontMetrics();
        if (text instanceof Spannable) {
            Spannable spanned = (Spannable) text;
            BackgroundColorSpan[] backgroundSpans = (BackgroundColorSpan[]) spanned.getSpans(start, end, BackgroundColorSpan.class);
            // Only the first matching span's color is used; the fill covers the measured width and
            // the full line height, shifted down by verticalOffset after rounding.
            if (!(backgroundSpans == null || backgroundSpans.length == 0)) {
                Paint bgPaint = new Paint();
                bgPaint.setStyle(Paint.Style.FILL);
                bgPaint.setColor(backgroundSpans[0].getBackgroundColor());
                float width = paint.measureText(spanned, start, end);
                Rect rect = new Rect(Math.round(x), top, Math.round(x + width), bottom);
                rect.offset(0, Math.round(this.verticalOffset));
                canvas.drawRect(rect, bgPaint);
            }
        }
        // Pick the baseline according to the alignment mode.
        int i = this.alignment;
        if (i == 0) {
            padding = top - Math.round(fm.top);
        } else if (i == 2) {
            // Mode 2 puts the baseline leading pixels above the line bottom.
            padding = bottom - Math.round(fm.leading);
        } else if (i == 1) {
            float textHeight = fm.descent - fm.ascent;
            float centerOffset = ((bottom - top) - textHeight) / 2.0f;
            // Mode 1 centres the text box: with top 0, bottom 60, ascent -40 and descent 10, the
            // height is 50, the offset 5 and the baseline 45.
            padding = (int) (Math.round(Math.abs(fm.ascent)) + top + centerOffset);
            if (fm.leading == 0.0f) {
                padding = (int) (padding + ((fm.descent / 2.0f) - paint.getStrokeMiter()));
            }
        } else if (i == 3) {
            padding = (int) (y + this.verticalOffset);
        } else {
            // Unknown modes keep the baseline that layout passed in.
            padding = y;
        }
        canvas.drawText(text, start, end, x, padding, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end));
    }
}
