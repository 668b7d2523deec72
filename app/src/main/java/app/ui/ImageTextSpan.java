/*
 * Replaces the covered characters with its own string followed by two bitmaps. Each bitmap is
 * preceded by a margin of DpConverter2.toPx(8), rounded to int. getSize sums the string width,
 * both bitmap widths and two margins, the same layout draw walks through left to right.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import kotlin.math.MathKt;

public final class ImageTextSpan extends ReplacementSpan {
    public final Bitmap firstBitmap;
    public final Bitmap secondBitmap;
    public final String text;

    public ImageTextSpan(String text, Bitmap firstBitmap, Bitmap secondBitmap) {
        this.text = text;
        this.firstBitmap = firstBitmap;
        this.secondBitmap = secondBitmap;
    }

    @Override
    public void draw(Canvas canvas, CharSequence displayText, int textStart, int textEnd,
                     float left, int lineTop, int baseline, int lineBottom, Paint paint) {
        int margin = MathKt.roundToInt(DpConverter2.toPx(8));

        // The covered characters are ignored; only the text field is drawn, on the line's
        // baseline.
        canvas.drawText(text, left, baseline, paint);
        float textWidth = paint.measureText(text);
        float x = left + textWidth;

        x += margin;
        // Each bitmap's top sits at baseline plus ascent, the top of the font's ascent area.
        canvas.drawBitmap(firstBitmap, x, baseline + paint.getFontMetricsInt().ascent, paint);
        x += firstBitmap.getWidth() + margin;

        canvas.drawBitmap(secondBitmap, x, baseline + paint.getFontMetricsInt().ascent, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence displayText, int textStart, int textEnd,
                       Paint.FontMetricsInt metrics) {
        float textWidth = paint.measureText(text);
        int margin = MathKt.roundToInt(DpConverter2.toPx(8));
        return (int) (textWidth + firstBitmap.getWidth() + secondBitmap.getWidth() + 2 * margin);
    }
}
