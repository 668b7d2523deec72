/*
 * Replaces a span of text with a filled, rounded bubble. The bubble holds either the fixed text
 * field or the covered characters, and can be crossed out by a thin white line. getSize and draw
 * choose the text the same way: a non-null text field first, otherwise the covered range. That way
 * the width reserved at layout, measured text plus padding on each side, matches what draw paints.
 * One RectF is reused by every draw call instead of being allocated each time.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public final class BubbleSpan extends ReplacementSpan {
    public final Paint backgroundPaint;
    public final float padding;
    public final RectF rect;
    public final float radius;
    public final Paint strikePaint;
    public final boolean strikeThrough;
    public final String text;
    /**
     * The amount the bubble bottom is raised when the space between the font descent and the line
     * bottom is at least threshold minus DpConverter2.toPx(1). Otherwise the bottom stays at the
     * line bottom.
     */
    public final float threshold;

    public BubbleSpan(int backgroundColor, float padding, float radius, float threshold, boolean strikeThrough, String text) {
        this.padding = padding;
        this.radius = radius;
        this.threshold = threshold;
        this.strikeThrough = strikeThrough;
        this.text = text;
        this.rect = new RectF();

        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(backgroundColor);
        this.backgroundPaint.setAntiAlias(true);

        this.strikePaint = new Paint();
        this.strikePaint.setColor(0xFFFFFFFF);
        this.strikePaint.setStrokeWidth(DpConverter2.toPx(Double.valueOf(0.75)));
        this.strikePaint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas, CharSequence displayText, int textStart, int textEnd,
                     float left, int lineTop, int baseline, int lineBottom, Paint paint) {
        CharSequence textToDraw;
        int start;
        int end;

        // A non-null text field overrides the span's own characters. When both are null, nothing
        // is drawn at all.
        if (text != null) {
            textToDraw = text;
            start = 0;
            end = text.length();
        } else if (displayText != null) {
            textToDraw = displayText;
            start = textStart;
            end = textEnd;
        } else {
            return;
        }

        float textWidth = paint.measureText(textToDraw, start, end);
        float bubbleWidth = textWidth + padding * 2f;

        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Example: lineBottom 60, baseline 50 and descent 6 leave 4 px below the glyphs. With
        // threshold 4 and DpConverter2.toPx(1) returning 1, 4 >= 3 holds, so the bottom is raised
        // by 4.
        float verticalOffset = (lineBottom - baseline - metrics.descent) >= (threshold - DpConverter2.toPx(1)) ? threshold : 0f;

        float bubbleLeft = left;
        // The bubble reaches DpConverter2.toPx(2) above the line top and the same amount below the
        // possibly raised bottom.
        float bubbleTop = lineTop - DpConverter2.toPx(2);
        float bubbleRight = left + bubbleWidth;
        float bubbleBottom = lineBottom - verticalOffset + DpConverter2.toPx(2);

        rect.set(bubbleLeft, bubbleTop, bubbleRight, bubbleBottom);
        canvas.drawRoundRect(rect, radius, radius, backgroundPaint);

        // Text starts after the left padding on the line's own baseline, so the padding shows
        // equally on both sides of it.
        canvas.drawText(textToDraw, start, end, left + padding, baseline, paint);

        if (strikeThrough) {
            float strikeY = baseline + (paint.descent() + paint.ascent()) / 2f;
            canvas.drawLine(left + padding, strikeY, left + padding + textWidth, strikeY, strikePaint);
        }
    }

    @Override
    public int getSize(Paint paint, CharSequence displayText, int start, int end,
                       Paint.FontMetricsInt metrics) {
        CharSequence measureText;
        int measureStart;
        int measureEnd;
        if (text != null) {
            measureText = text;
            measureStart = 0;
            measureEnd = text.length();
        } else if (displayText != null) {
            measureText = displayText;
            measureStart = start;
            measureEnd = end;
        } else {
            measureText = "";
            measureStart = start;
            measureEnd = end;
        }
        // Both paddings are added before truncating to int. For example, a text width of 50.6 with
        // padding 8 gives 66.
        return (int) (paint.measureText(measureText, measureStart, measureEnd) + padding * 2f);
    }
}
