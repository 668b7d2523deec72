/*
 * Draws text labels pinned to the corners of its bounds, each on a translucent background. Bottom
 * corners use highlightColor and top corners use backgroundColor. Every draw call rebuilds a
 * StaticLayout per label, wrapped to the bounds width. It then measures the layout, translates the
 * canvas to the label's corner and restores the canvas. Alpha and colour filters are ignored.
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

import java.util.LinkedHashMap;
import java.util.Map;

public final class LabelDrawable extends Drawable {
    /**
     * Holds at most one label per corner; labels are drawn in the order their corners were first
     * inserted.
     */
    public final Map<Corner, String> labels = new LinkedHashMap<>();
    public int highlightColor = ColorProtector.parseColor("#440066CC");
    public final int backgroundColor = ColorProtector.parseColor("#44cc7700");
    public final TextPaint textPaint = new TextPaint();
    /**
     * Height of the last laid-out label, used as the vertical offset for bottom corners. A layout
     * with no lines leaves the previous label's height in place.
     */
    public int textHeight;

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        for (Map.Entry<Corner, String> entry : this.labels.entrySet()) {
            String text = entry.getValue();
            Corner corner = entry.getKey();
            SpannableString spannable = new SpannableString(text);
            BackgroundColorSpan backgroundColorSpan = corner == Corner.LEFT_BOTTOM || corner == Corner.RIGHT_BOTTOM ? new BackgroundColorSpan(this.highlightColor) : new BackgroundColorSpan(this.backgroundColor);
            int length = text.length();
            try {
                // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; if setting the span throws, the label is
                // drawn without its background.
                spannable.setSpan(backgroundColorSpan, 0, length, 33);
            } catch (Throwable unused) {
            }
            // Wrapping to the bounds width keeps long text inside the drawable horizontally.
            StaticLayout staticLayout = new StaticLayout(spannable, this.textPaint, getBounds().width(), Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
            if (staticLayout.getLineCount() > 0) {
                this.textHeight = staticLayout.getHeight();
                staticLayout.getWidth();
            }
            // Save and restore around each label keep one label's translation from shifting the
            // next.
            canvas.save();
            if (corner == Corner.LEFT_BOTTOM || corner == Corner.LEFT_TOP) {
                this.textPaint.setTextAlign(Paint.Align.LEFT);
            } else {
                this.textPaint.setTextAlign(Paint.Align.RIGHT);
            }
            // Move the layout to the corner it is anchored to
            float dx = 0.0f;
            float dy;
            switch (corner) {
                case LEFT_TOP:
                    dy = 0.0f;
                    break;
                case RIGHT_TOP:
                    // Right-anchored text is pushed to the right edge; with bounds width 200 and
                    // text width 80, dx is 120, and text wider than the bounds clamps dx to 0.
                    dx = (float) getBounds().width() - Math.min(Layout.getDesiredWidth(spannable, this.textPaint), (float) getBounds().width());
                    dy = 0.0f;
                    break;
                case RIGHT_BOTTOM:
                    dx = (float) getBounds().width() - Math.min(Layout.getDesiredWidth(spannable, this.textPaint), (float) getBounds().width());
                    dy = (float) getBounds().height() - this.textHeight;
                    break;
                default:
                    // Any other corner, such as LEFT_BOTTOM, keeps dx at 0 and sits on the bottom
                    // edge; with height 100 and text height 30, dy is 70.
                    dy = (float) getBounds().height() - this.textHeight;
                    break;
            }
            canvas.translate(dx, dy);
            staticLayout.draw(canvas);
            canvas.restore();
        }
    }

    @Override // android.graphics.drawable.Drawable
    @StrategyMarker
    public final int getOpacity() {
        // -1 is PixelFormat.OPAQUE.
        return -1;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int i) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    public LabelDrawable() {
        this(0);
    }

    /**
     * Text size 24 is in pixels; -16777216 is opaque black (0xFF000000).
     */
    public LabelDrawable(int i) {
        this.textPaint.setTextSize(24.0f);
        this.textPaint.setColor(-16777216);
    }
}
