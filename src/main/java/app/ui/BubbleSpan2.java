/*
 * Marks a stretch of text that keeps its width in the layout but draws no glyphs, so a
 * BubbleDrawable4 can paint a bubble over that line instead. The constructor fixes padding, gap
 * and margin sizes in dp and creates the drawable bound to this span. Layout-independent settings
 * are final, while baseline, currentX, alphaFraction and hostView are mutable and shared with the
 * drawable, which needs hostView set before it draws anything.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpanWatcher;
import android.text.Spannable;
import android.text.style.ReplacementSpan;

public final class BubbleSpan2 extends ReplacementSpan implements SpanWatcher {
    public final int start;
    public final String text;
    public final boolean flipped;
    public final float cornerRadius;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final float baselineGap;
    public final float edgeMargin;

    /**
     * Nullable colours; when null the drawable leaves the paint colour and alpha unchanged for
     * that step.
     */
    public final Integer backgroundColor;
    public final Integer textColor;
    public final int lineIndex;
    public final float startX;

    public final BubbleDrawable4 drawable;

    /**
     * Written by the drawable during each draw; currentX ends past the tail.
     */
    public int baseline;
    public float currentX;
    public float alphaFraction;
    public BaseTuxTextView hostView;

    public BubbleSpan2(
            int start,
            String text,
            boolean flipped,
            Integer backgroundColor,
            Integer textColor,
            int lineIndex,
            float startX,
            float cornerRadius,
            float verticalPadding) {

        super();
        // Fixed sizes: horizontal padding 3dp, gap below the baseline 4dp, margin from the view
        // edges 8dp.
        int dp0 = 3;
        float horizontalPadding = DpConverter.dpToPx(dp0);
        int dp = 4;

        float baselineGap = DpConverter.dpToPx(dp);
        int dp1 = 8;
        float edgeMargin = DpConverter.dpToPx(dp1);

        this.start = start;
        this.text = text;
        this.flipped = flipped;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.lineIndex = lineIndex;
        this.startX = startX;

        this.cornerRadius = cornerRadius;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.baselineGap = baselineGap;
        this.edgeMargin = edgeMargin;
        // Created last so the drawable sees a fully set-up span.
        this.drawable = new BubbleDrawable4(this);
    }


    @Override
    public void onSpanAdded(Spannable text, Object what, int start, int end) {

    }

    @Override
    public void onSpanRemoved(Spannable text, Object what, int start, int end) {

    }

    @Override
    public void onSpanChanged(Spannable text, Object what, int ostart, int oend, int nstart, int nend) {

    }


    /**
     * Empty on purpose, so the covered characters are not rendered.
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Drawing is done by the attached BubbleDrawable4.
    }

    /**
     * Reports the text's own measured width and leaves fm untouched, so line width and height stay
     * as if the span were absent.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }


}
