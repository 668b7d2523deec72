/*
 * Draws a span's text and sweeps a soft highlight band across it, with the band's center set by
 * progress: 0 puts it at the start of the text and 1 at the end. getSize measures the text and
 * stores the width in measuredWidth, which draw then uses for the band position and the layer
 * bounds, so getSize must run before draw. The band colour comes from a theme attribute resolved
 * once in the constructor.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.text.style.ReplacementSpan;
import android.widget.TextView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class FadingTextSpan extends ReplacementSpan {
    public final int[] gradientColors;
    public final float[] gradientStops;
    public float measuredWidth;
    /**
     * Multiplied by measuredWidth to place the band's center; with a width of 200 px, 0.5 puts the
     * center at 100 px.
     */
    public float progress;
    public final TextView textView;

    public FadingTextSpan(TuxTextView textView) {
        this.textView = textView;

        Integer bgOverlayColor = ThemeAttrResolver2.resolveAttr(
                R.attr.yw,
                textView.getContext()
        );

        int[] colors = new int[3];
        colors[0] = Color.TRANSPARENT;
        // A null theme result falls back to -1, which as an ARGB int is opaque white; the
        // transparent ends fade the band out on both sides.
        colors[1] = bgOverlayColor != null ? bgOverlayColor : -1;
        colors[2] = Color.TRANSPARENT;

        gradientColors = colors;
        float[] stops = new float[3];
        stops[0] = 0.0f;
        stops[1] = 0.5f;
        stops[2] = 1.0f;

        gradientStops = stops;
    }

    @Override
    public void draw(
            Canvas canvas,
            CharSequence text,
            int start,
            int end,
            float x,
            int top,
            int y,
            int bottom,
            Paint paint
    ) {
        if (text == null) {
            return;
        }

        int originalColor = paint.getColor();
        Shader originalShader = paint.getShader();
        Xfermode originalXfermode = paint.getXfermode();

        float fadeWidthPx = DpConverter.dpToPx(40);
        int overlayWidth = DimenUtils3.toInt(fadeWidthPx);

        float centerX = progress * measuredWidth;
        // Integer division halves the width: if the 40 dp width converts to 120 px, a center of
        // 100 gives a band from 40 to 160.
        float fadeStartX = centerX - overlayWidth / 2;
        float fadeEndX = centerX + overlayWidth / 2;

        float right = x + measuredWidth;
        float bottom_ = bottom;
        // The offscreen layer is bounded to the span, so the SRC_ATOP rectangle below colours only
        // pixels where glyphs were just drawn and leaves the background between letters untouched.
        int saveCount = canvas.saveLayer(x, top, right, bottom_, null);

        paint.setColor(originalColor);
        paint.setShader(null);
        paint.setXfermode(null);
        canvas.drawText(text, start, end, x, y, paint);

        // Alpha 204 of 255 makes the band about 80 percent opaque; the setColor(originalColor) at
        // the end also restores this alpha.
        paint.setAlpha(204);

        // Overlay a highlight band that sweeps across the text with the progress value.
        if (fadeEndX > 0 && fadeStartX < measuredWidth) {
            paint.setShader(new LinearGradient(
                    fadeStartX + x,
                    0.0f,
                    fadeEndX + x,
                    0.0f,
                    gradientColors,
                    gradientStops,
                    Shader.TileMode.CLAMP
            ));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

            // Both edges are clamped to the span's own horizontal extent.
            float rectLeft = fadeStartX + x < x ? x : fadeStartX + x;
            float rectRight = fadeEndX + x > x + measuredWidth
                    ? x + measuredWidth
                    : fadeEndX + x;

            canvas.drawRect(rectLeft, top, rectRight, bottom, paint);
        }

        canvas.restoreToCount(saveCount);

        paint.setColor(originalColor);
        paint.setShader(originalShader);
        paint.setXfermode(originalXfermode);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        measuredWidth = paint.measureText(text, start, end);
        return (int) measuredWidth;
    }
}
