/*
 * Draws the covered text and, when progress is zero or more, a moving highlight band colored by
 * the colors/positions gradient over the glyphs. getSize stores the measured text width, which
 * draw uses for the layer and gradient extents, so a measure must come before a draw. progress
 * starts at -1, which leaves only plain text. Values from 0 to 1 move the band from fully left of
 * the text to fully right of it.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;

public final class GradientTextSpan extends ReplacementSpan {
    public final int[] colors;
    public final float[] positions;
    public float progress;
    public float textWidth;
    public final TextView textView;
    public final int highlightColor;
    public final int spacing;

    public GradientTextSpan(int[] colors, float[] positions, TuxTextView textView, int highlightColor, int spacing) {
        this.colors = colors;
        this.positions = positions;
        this.textView = textView;
        this.highlightColor = highlightColor;
        this.spacing = spacing;
        this.progress = -1f;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        if (text == null) return;

        canvas.drawText(text, start, end, x, y, paint);

        if (progress < 0f) return;

        int originalColor = paint.getColor();
        Shader originalShader = paint.getShader();
        Xfermode originalXfermode = paint.getXfermode();

        float layerX = x;
        float layerY = top;
        float layerRight = x + textWidth;
        float layerBottom = bottom;

        int saveCount = canvas.saveLayer(layerX, layerY, layerRight, layerBottom, null);

        // The band is wider than the text. For example, 80 px of text gives a 100 px band.
        float gradientWidth = textWidth / 0.8f;
        float spacingPx = SizeConverter.toPx(spacing);
        float totalWidth = spacingPx + gradientWidth + textWidth + spacingPx;

        // Example: x 0, text 80, band 100 and spacing 10 give offset -110 at progress 0, where the
        // band ends 10 px left of the text. At progress 1 the offset is 90, where the band starts
        // 10 px right of it.
        float offset = x - gradientWidth - spacingPx + totalWidth * progress;

        int[] gradientColors = {
            0,
            highlightColor,
            highlightColor,
            0
        };
        // The band fades in over its first fifth and out over its last fifth, with solid
        // highlightColor between.
        float[] stops = {0f, 0.2f, 0.8f, 1f};
        float midY = (bottom - top) / 2;

        LinearGradient highlightGradient = new LinearGradient(
            offset, midY,
            offset + gradientWidth, midY,
            gradientColors, stops,
            Shader.TileMode.CLAMP
        );
        paint.setShader(highlightGradient);
        canvas.drawRect(offset, layerY, offset + gradientWidth, layerBottom, paint);

        // SRC_IN draws the text gradient only where the layer already has alpha from the band,
        // scaled by that alpha.
        PorterDuffXfermode srcIn = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        paint.setXfermode(srcIn);

        LinearGradient textGradient = new LinearGradient(
            x, layerY,
            x + textWidth, layerBottom,
            colors, positions,
            Shader.TileMode.CLAMP
        );
        paint.setShader(textGradient);
        canvas.drawText(text, start, end, x, y, paint);

        // Restoring the layer composites it over the plain text drawn first. The paint's color,
        // shader and mode are then put back for the rest of the line.
        canvas.restoreToCount(saveCount);

        paint.setColor(originalColor);
        paint.setShader(originalShader);
        paint.setXfermode(originalXfermode);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        textWidth = paint.measureText(text, start, end);
        return (int) textWidth;
    }
}
