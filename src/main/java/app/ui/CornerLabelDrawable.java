/*
 * Draws at most one text label per LabelCorner inside the drawable's bounds. draw walks the labels
 * in insertion order and wraps each label to the bounds width. Each label gets a translucent
 * background colour chosen by its corner, and is shifted into that corner using the measured text
 * height. textHeight is shared between labels: each label whose layout has lines overwrites it.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.BackgroundColorSpan;

import com.bytedance.mt.protector.impl.color.ColorProtector;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class CornerLabelDrawable extends Drawable {
    /**
     * The map is keyed by corner, so there is one label per corner. LinkedHashMap keeps the order
     * in which corners were added, and draw uses that order, so later labels paint over earlier
     * ones.
     */
    public final Map<LabelCorner, String> labels;

    public final int startColor = ColorProtector.parseColor("#440066CC");

    public final int endColor = ColorProtector.parseColor("#44cc7700");

    public final TextPaint paint;

    public int textHeight;

    public CornerLabelDrawable() {
        this(0);
    }

    /**
     * Labels are drawn at 24 px in opaque black.
     */
    public CornerLabelDrawable(int i) {
        TextPaint paint = new TextPaint();
        paint.setTextSize(24.0f);
        paint.setColor(-16777216);
        this.paint = paint;
        this.labels = new LinkedHashMap<>();
    }

    @Override
    @StrategyMarker()
    public final int getOpacity() {
        return -1;
    }

    @Override
    public final void setAlpha(final int alpha) {

    }

    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {

    }

    @Override
    public final void draw(Canvas canvas) {
        Iterator iterator = this.labels.entrySet().iterator();
        while (iterator.hasNext()) {
            Object obj = iterator.next();
            Map.Entry entry = (Map.Entry) obj;
            String text = (String) entry.getValue();
            LabelCorner corner = (LabelCorner) entry.getKey();
            SpannableString sb = new SpannableString(text);
            // Both bottom corners get startColor, and every other corner falls through to
            // endColor.
            Object span = corner != LabelCorner.LEFT_BOTTOM ? (corner != LabelCorner.RIGHT_BOTTOM ? new BackgroundColorSpan(this.endColor) : new BackgroundColorSpan(this.startColor)) : new BackgroundColorSpan(this.startColor);
            int start = 0;
            int end = text.length();
            try {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. If setting the span fails, the label is
                // still drawn without a background.
                sb.setSpan(span, start, end, 33);
            } catch (Throwable unused) {
            }
            Layout textLayout = new StaticLayout(sb, this.paint, getBounds().width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            boolean needCalculate = textLayout.getLineCount() > 0;
            // When the layout has no lines, textHeight keeps the previous label's value, and the
            // offsets below use that value.
            if (needCalculate) {
                int textHeight = textLayout.getHeight();
                this.textHeight = textHeight;
                int textWidth = textLayout.getWidth();
            }
            float y = 0.0f;
            float y2 = 0.0f;
            // Each label saves and restores the canvas, so its translation does not carry over to
            // the next label.
            canvas.save();
            if (corner == LabelCorner.LEFT_BOTTOM || corner == LabelCorner.LEFT_TOP) {
                this.paint.setTextAlign(Paint.Align.LEFT);
            } else {
                this.paint.setTextAlign(Paint.Align.RIGHT);
            }
            // For the right corners, the horizontal shift is the bounds width minus textHeight.
            // With 300x200 bounds and a 30 px text height, RIGHT_BOTTOM moves to (270, 170),
            // RIGHT_TOP to (270, 0) and LEFT_BOTTOM to (0, 170).
            switch (corner) {
                case LEFT_TOP: {
                    y2 = 0.0f;
                    y = 0.0f;
                    break;
                }
                case RIGHT_TOP: {
                    float boundWidth = (float) getBounds().width() - this.textHeight;
                    y2 = boundWidth;
                    break;
                }
                case RIGHT_BOTTOM: {
                    float boundWidth2 = (float) getBounds().width() - this.textHeight;
                    float boundHeight = ((float) getBounds().height()) - this.textHeight;
                    y2 = boundWidth2;
                    y = boundHeight;
                    break;
                }
                default: {
                    float boundHeight2 = ((float) getBounds().height()) - this.textHeight;
                    y2 = 0.0f;
                    y = boundHeight2;
                    break;
                }

            }
            canvas.translate(y2, y);
            textLayout.draw(canvas);
            canvas.restore();
        }
    }
}
