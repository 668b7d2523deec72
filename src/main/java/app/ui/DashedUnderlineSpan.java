/*
 * Draws an underline beneath the characters from start to end on each text line they reach; the
 * line is dashed when ExperimentFlags18.isEnabled() is true and solid otherwise. drawBackground
 * runs once per line: it clips the span to that line, measures the clipped text to get the
 * underline length, and positions it from the left or right edge according to fromEnd and isRtl.
 * Afterwards the paint's colour, alpha, style and path effect are put back.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.text.style.LineBackgroundSpan;

public final class DashedUnderlineSpan implements LineBackgroundSpan {
    /**
     * Opacity factor that is scaled by 255 to give the paint alpha; it starts at 0, so the line
     * stays fully transparent until the value is raised toward 1.
     */
    public float alpha;
    public final float baselineOffset;
    public final Integer color;
    public final int end;
    public final float dashOff;
    public final float dashOn;
    public final boolean fromEnd;
    public final boolean isRtl;
    public final float strokeWidth;
    public final int start;

    public DashedUnderlineSpan(
            Integer color,
            int startPos,
            int endPos,
            boolean startOffsetOnSpanEnd,
            boolean isRtl
    ) {
        float strokeWidthPx = DpConverter.dpToPx(1.5d);
        float dashOnPx = DpConverter.dpToPx(5);
        float dashOffPx = DpConverter.dpToPx(5);
        float baselineOffsetPx = DpConverter.dpToPx(4);

        this.color = color;
        this.start = startPos;
        this.end = endPos;
        this.fromEnd = startOffsetOnSpanEnd;
        this.isRtl = isRtl;
        this.strokeWidth = strokeWidthPx;
        this.dashOn = dashOnPx;
        this.dashOff = dashOffPx;
        this.baselineOffset = baselineOffsetPx;
    }

    @Override
    public void drawBackground(
            Canvas canvas,
            Paint paint,
            int left,
            int right,
            int top,
            int baseline,
            int bottom,
            CharSequence text,
            int lineStart,
            int lineEnd,
            int lineNumber
    ) {
        // The ranges are half-open: a span of 5..12 and a line of 12..20 do not overlap, so that
        // line gets no underline.
        if (lineStart < this.end && lineEnd > this.start) {
            int effectiveStart = Math.max(lineStart, this.start);
            int effectiveEnd = Math.min(lineEnd, this.end);

            float lineWidth = paint.measureText(text, effectiveStart, effectiveEnd);
            if (lineWidth <= 0f) {
                return;
            }

            int originalColor = paint.getColor();
            int originalAlpha = paint.getAlpha();
            Paint.Style originalStyle = paint.getStyle();
            PathEffect originalPathEffect = paint.getPathEffect();

            Integer spanColor = this.color;
            if (spanColor != null) {
                paint.setColor(spanColor);
            }
            // Applied after setColor, so it replaces whatever alpha the span colour carried.
            paint.setAlpha((int) (255 * this.alpha));
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(this.strokeWidth);

            if (ExperimentFlags18.isEnabled()) {
                paint.setPathEffect(new DashPathEffect(new float[]{
                        this.dashOn,
                        this.dashOff
                }, 0.0f));
            }

            // The line sits baselineOffset, 4 dp, below the baseline.
            float lineY = baseline + this.baselineOffset;

            float horizontalOffset;
            // In RTL the roles flip: without fromEnd, the offset is the width of the text after
            // the segment, measured in from the right edge.
            if (isRtl) {
                horizontalOffset = (!fromEnd)
                        ? paint.measureText(text, effectiveEnd, lineEnd)
                        : paint.measureText(text, lineStart, effectiveStart);
            } else {
                boolean cond1 = !isRtl && fromEnd;
                boolean cond2 = false || cond1;
                // In this branch isRtl is false, so cond2 equals fromEnd: false measures the text
                // before the segment, true the text after it.
                horizontalOffset = (!cond2)
                        ? paint.measureText(text, lineStart, effectiveStart)
                        : paint.measureText(text, effectiveEnd, lineEnd);
            }

            float startX, endX;
            if (isRtl) {
                startX = right - horizontalOffset;
                endX = startX - lineWidth;
            } else {
                // LTR example: a line of 0..20 with a span of 5..12 runs from left + width(0..5)
                // to that point plus width(5..12).
                startX = left + horizontalOffset;
                endX = startX + lineWidth;
            }

            canvas.drawLine(startX, lineY, endX, lineY, paint);

            paint.setColor(originalColor);
            paint.setAlpha(originalAlpha);
            paint.setStyle(originalStyle);
            paint.setPathEffect(originalPathEffect);
        }
    }
}
