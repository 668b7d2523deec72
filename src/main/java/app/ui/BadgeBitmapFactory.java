/*
 * Builds a square badge bitmap: a white disc, a smaller white dot at its bottom-right, and the
 * given text rendered black and centred on top. Either method returns null when its text or size
 * cannot produce a bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class BadgeBitmapFactory {
    public static final int DEFAULT = 0;

    public static Bitmap createBadgeBitmap(String text) {
        int pixelSize = DimenUtils3.toPixelSize(DpConverter.dpToPxFloat(80));
        int pixelSize2 = DimenUtils3.toPixelSize(DpConverter.dpToPxFloat(20));
        Bitmap textBitmap = createTextBitmap(pixelSize, text);
        // The badge side is the text size plus a margin on each side. With a text size of 200 px
        // and margins of 50 px, the side is 300 px.
        int i = pixelSize + (pixelSize2 * 2);
        int pixelSize3 = DimenUtils3.toPixelSize(DpConverter.dpToPxFloat(15));
        if (i > 0) {
            Bitmap createBitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            Paint paint = new Paint(1);
            paint.setColor(-1);
            float f = i / 2.0f;
            // The disc fills the whole square: for side 300, its centre is (150, 150) and its
            // radius is 150.
            canvas.drawCircle(f, f, f, paint);
            // The small dot's centre sits half its diameter in from the bottom-right corner. With
            // a diameter of 38, it is at (281, 281) with radius 19, so half of the dot lies
            // outside the square.
            float f2 = (float) (i - (pixelSize3 / 2));
            canvas.drawCircle(f2, f2, pixelSize3 / 2.0f, paint);
            // Center the text bitmap on top of the circle badge
            if (createBitmap != null && textBitmap != null) {
                Bitmap.Config config = createBitmap.getConfig();
                if (config != null) {
                    // The disc and the text are combined onto a fresh bitmap with the same size
                    // and config, so the text bitmap is drawn once on top of the finished disc.
                    Bitmap result = Bitmap.createBitmap(createBitmap.getWidth(), createBitmap.getHeight(), config);
                    Canvas resultCanvas = new Canvas(result);
                    resultCanvas.drawBitmap(createBitmap, 0.0f, 0.0f, null);
                    // The offsets centre the text. For a 300 side and 200 text, the text starts at
                    // (50, 50).
                    resultCanvas.drawBitmap(textBitmap, (createBitmap.getWidth() - textBitmap.getWidth()) / 2.0f, (createBitmap.getHeight() - textBitmap.getHeight()) / 2.0f, null);
                    return result;
                }
            }
        }
        return null;
    }

    public static Bitmap createTextBitmap(int i, String str) {
        Paint paint = new Paint(1);
        paint.setTextSize((float) i);
        paint.setColor(-16777216);
        paint.setTextAlign(Paint.Align.LEFT);
        // ascent is negative above the baseline. Negating it gives the baseline's offset from the
        // top, so glyph tops land at y = 0.
        float f = -paint.ascent();
        int measureText = (int) (paint.measureText(str) + 0.5f);
        // The height is ascent plus descent, rounded to the nearest pixel. The width is the
        // measured advance, rounded the same way.
        int descent = (int) ((paint.descent() + f) + 0.5f);
        // An empty string measures 0 wide, so it returns null, and createBadgeBitmap then returns
        // null as well.
        if (measureText > 0 && descent > 0) {
            Bitmap createBitmap = Bitmap.createBitmap(measureText, descent, Bitmap.Config.ARGB_8888);
            createBitmap.eraseColor(0);
            new Canvas(createBitmap).drawText(str, 0.0f, f, paint);
            // The text is stretched to an i by i square whatever its real proportions, so wide
            // text is squeezed horizontally.
            return Bitmap.createScaledBitmap(createBitmap, i, i, true);
        }
        return null;
    }
}
