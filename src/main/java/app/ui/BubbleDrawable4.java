/*
 * Paints a rounded, coloured bubble with a small curved tail and a label over one line of a
 * TextView, using placement and style values held by its BubbleSpan2. Each draw reads the host
 * view's layout, recomputes the line baseline and a running x position on the span, builds the
 * tail and bubble rectangles (to the right of startX, or to the left when flipped), pulls them
 * back inside the view margins, then fills both shapes and draws the text.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.widget.TextView;

public final class BubbleDrawable4 extends Drawable {

    /**
     * Shared with the span in both directions: draw reads its settings and writes back baseline
     * and currentX.
     */
    public final BubbleSpan2 span;

    public BubbleDrawable4(BubbleSpan2 bubbleSpan) {
        span = bubbleSpan;
    }

    /**
     * Draws nothing until the span has a host view, a laid-out text, a valid line index and a
     * start offset inside the text.
     */
    @Override
    public void draw(Canvas canvas) {
        TextView textView = span.hostView;
        if (textView == null) {
            return;
        }

        Layout layout = textView.getLayout();
        if (layout == null) {
            return;
        }

        int lineCount = layout.getLineCount();
        int actualLineIndex = span.lineIndex;

        // 防止索引越界
        if (actualLineIndex < 0 || actualLineIndex >= lineCount) {
            return;
        }
        int layoutStart = span.start;
        int containerTextLength = layout.getText().length();
        if (containerTextLength <= layoutStart) {
            return;
        }
        span.baseline = layout.getLineBaseline(span.lineIndex);
        // Resets the running x to startX on every draw so repeated draws start from the same point
        // instead of drifting by the tail width each time.
        span.currentX = span.startX;
        Paint paint = new Paint();

        Typeface fontBoringandthick = FontHelper.createTypeface(0, 600, 0, 0, DpConverter.dpToPx(13), 0, 0, null, 237);

        paint.setTextSize(DpConverter.dpToPx(13));
        if (fontBoringandthick != null) {
            paint.setTypeface(fontBoringandthick);
        }
        // Width of the label plus horizontal padding on both sides; the bubble rectangle adds
        // another two paddings on top of this.
        float textWidth = paint.measureText(span.text) + 2 * span.horizontalPadding;

        float textHeight = paint.getFontMetrics().descent - paint.getFontMetrics().ascent;
        float bubbleHeight = textHeight + 2 * span.verticalPadding;

        // Tail size scales with bubble height: for a 28px bubble, height is 6*28/14 = 12 and width
        // is 12*2/3 = 8.
        float triangleWidth = ((6 * bubbleHeight) / 14) * 2 / 3;
        float triangleHeight = (6 * bubbleHeight) / 14;

        RectF bubbleRect;

        float[] radius;
        float[] triangleRadius;
        RectF triangleRectF;
        // Unflipped bubbles grow rightward from startX, with the tail on the left and the bubble's
        // top-left corner left square where the tail joins it.
        if (!span.flipped) {

            radius = new float[]{
                    0, 0,
                    span.cornerRadius, span.cornerRadius,
                    span.cornerRadius, span.cornerRadius,
                    span.cornerRadius, span.cornerRadius,
            };

            triangleRadius = new float[]{
                    0, 0,
                    triangleWidth, triangleHeight,
                    0, 0,
                    0, 0,
            };

            // Rightmost x the bubble may reach: the host view's right edge less edgeMargin.
            float parentViewMaxX = (span.hostView != null ? span.hostView.getRight() : span.edgeMargin) - span.edgeMargin;

            triangleRectF = new RectF(
                    span.currentX,
                    span.baseline + span.baselineGap,
                    span.currentX + triangleWidth,
                    span.baseline + span.baselineGap + triangleHeight
            );
            // Moves the running x past the tail so the bubble starts where the tail ends.
            span.currentX = span.currentX + triangleWidth;

            bubbleRect = new RectF(
                    span.currentX,
                    span.baseline + span.baselineGap - DpConverter.dpToPx(Integer.valueOf(1)),
                    span.currentX + textWidth + 2 * span.horizontalPadding,
                    span.baseline + span.baselineGap + bubbleHeight
            );

            // 如果超出最大范围，裁剪为最大范围
            if (bubbleRect.right > parentViewMaxX) {
                // Shifts the bubble left so its right edge sits on the limit, keeping its width,
                // and moves the tail to stay attached to its new left edge.
                bubbleRect.right = parentViewMaxX;
                bubbleRect.left = parentViewMaxX - textWidth - 2 * span.horizontalPadding;
                triangleRectF.right = bubbleRect.left;
                triangleRectF.left = triangleRectF.right - triangleWidth;
            }

        } else {

            // 圆角半径（左上、右上、右下、左下）
            radius = new float[]{
                    span.cornerRadius, span.cornerRadius,  // 左上角
                    0, 0,  // 右上角
                    span.cornerRadius, span.cornerRadius,
                    span.cornerRadius, span.cornerRadius,
            };

            // Flipped bubbles grow leftward: the tail sits on the right and rounds its top-left
            // corner, and the bubble's top-right corner stays square.
            triangleRadius = new float[]{
                    triangleWidth, triangleHeight,
                    0, 0,  // 右上角
                    0, 0,
                    0, 0,
            };

            // Keeps the starting point at least edgeMargin from the left edge.
            span.currentX = Math.max(span.edgeMargin, span.currentX);

            triangleRectF = new RectF(
                    span.currentX - triangleWidth,
                    span.baseline + span.baselineGap,
                    span.currentX,
                    span.baseline + span.baselineGap + triangleHeight
            );

            span.currentX = span.currentX - triangleRectF.width();

            bubbleRect = new RectF(
                    span.currentX - textWidth - 2 * span.horizontalPadding,
                    span.baseline + span.baselineGap - DpConverter.dpToPx(Integer.valueOf(1)),
                    span.currentX,
                    span.baseline + span.baselineGap + bubbleHeight
            );

            // Pushes an overflowing bubble back to the left margin at the same width and moves the
            // tail to its new right edge.
            if (bubbleRect.left < span.edgeMargin) {
                bubbleRect.left = span.edgeMargin;
                bubbleRect.right = span.edgeMargin + textWidth + 2 * span.horizontalPadding;
                triangleRectF.left = bubbleRect.right;
                triangleRectF.right = triangleRectF.left + triangleWidth;
            }

        }

        // Alpha comes from the span's alphaFraction, e.g. 0.5 gives (int)127.5 = 127; it is
        // applied only when a colour is set.
        if (span.backgroundColor != null) {
            paint.setColor(span.backgroundColor);
            paint.setAlpha((int) (span.alphaFraction * 255));
        }


        Path path = new Path();
        path.addRoundRect(bubbleRect, radius, Path.Direction.CW);
        canvas.drawPath(path, paint);

        path = new Path();
        path.reset();
        // A plain rectangle plus the same rectangle with one rounded corner, filled even-odd,
        // leaves only the sliver outside that rounded corner, giving the tail its concave curved
        // edge.
        path.addRect(triangleRectF, Path.Direction.CW);
        path.addRoundRect(triangleRectF, triangleRadius, Path.Direction.CW);
        path.setFillType(Path.FillType.EVEN_ODD);
        canvas.drawPath(path, paint);


        if (span.textColor != null) {
            paint.setColor(span.textColor);
            paint.setAlpha((int) (span.alphaFraction * 255));
        }

        // Text starts two paddings in from the bubble's left edge.
        float textX = bubbleRect.left + 2 * span.horizontalPadding;
        // Centres the glyphs vertically: ascent is negative, so subtracting half of (ascent +
        // descent) moves the baseline down from the bubble's middle.
        float baseline = bubbleRect.top + (bubbleHeight / 2) - ((paint.ascent() + paint.descent()) / 2);
        canvas.drawText(span.text, textX, baseline, paint);

    }

    /**
     * Ignored; drawing alpha is taken from the span's alphaFraction instead.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

}
