/*
 * Bitmap helpers for preparing images as float input. resizeBitmap scales a bitmap to a target
 * size, either letterboxed on a padding color or stretched, and also returns the scale factor it
 * used. normalizeBitmap turns each pixel into three normalized floats in a chosen channel order
 * and memory layout. extractPixelFloats copies raw 0 to 255 channel values without normalization.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;

import com.tiktok.clientai.android.bitmap.ColorSeq;
import com.tiktok.clientai.android.bitmap.NormalizationType;
import com.tiktok.clientai.android.bitmap.OutputFormat;

import kotlin.Pair;

public final class BitmapPixelUtils {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Returns a Pair of the new bitmap and its scale factor; the source bitmap is only read.
     */
    public static Pair resizeBitmap(Bitmap $this$resizeBitmap, int targetWidth, int targetHeight, int paddingColor, boolean centerAlign, boolean maintainAspectRatio) {
        Pair pair;
        int originalHeight = $this$resizeBitmap.getHeight();
        int originalWidth = $this$resizeBitmap.getWidth();
        if (maintainAspectRatio) {
            float scaleX = (float) targetWidth / originalWidth;
            float scaleY = (float) targetHeight / originalHeight;
            // The smaller ratio makes the whole image fit: a 200x100 source into 100x100 gives
            // scaleX 0.5 and scaleY 1.0, so the factor is 0.5 and the scaled size is 100x50.
            float scaleFactor = Math.min(scaleX, scaleY);
            // The int cast truncates, so the scaled image can be a pixel short and leave a thin
            // padding strip.
            int scaledWidth = (int) (originalWidth * scaleFactor);
            int scaledHeight = (int) (originalHeight * scaleFactor);
            Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paddingPaint = new Paint();
            paddingPaint.setColor(paddingColor);
            // Fills the whole target first so any area the scaled image does not cover shows
            // paddingColor.
            canvas.drawRect(0.0f, 0.0f, targetWidth, targetHeight, paddingPaint);
            int left = 0;
            int top = 0;
            // Without centering the image sits at the top-left, with all padding on the right and
            // bottom; in the 100x50 example centering gives left 0 and top (100 - 50) / 2 = 25.
            if (centerAlign) {
                left = (targetWidth - scaledWidth) / 2;
                top = (targetHeight - scaledHeight) / 2;
            }
            Bitmap paintBitmap = Bitmap.createScaledBitmap($this$resizeBitmap, scaledWidth, scaledHeight, true);
            canvas.drawBitmap(paintBitmap, left, top, null);
            pair = new Pair(result, Float.valueOf(scaleFactor));
        } else {
            Bitmap result2 = Bitmap.createScaledBitmap($this$resizeBitmap, targetWidth, targetHeight, true);
            // Stretching uses a separate factor per axis, so the reported factor is their average:
            // 200x100 into 100x100 gives (0.5 + 1.0) / 2 = 0.75.
            Float scaleFactor2 = Float.valueOf((((float) targetWidth) / originalWidth) + (((float) targetHeight) / originalHeight));
            pair = new Pair(result2, Float.valueOf(scaleFactor2.floatValue() / 2));
        }
        return pair;
    }

    /**
     * Output holds width * height * 3 floats; divider, mean and std are read only for IMAGENET,
     * and colorSeq and outputFormat must be non-null.
     */
    public static float[] normalizeBitmap(Bitmap $this$normalizeBitmap, NormalizationType normalizationMethod, float divider, ValueTriple mean, ValueTriple std, OutputFormat outputFormat, ColorSeq colorSeq) {
        int width = $this$normalizeBitmap.getWidth();
        int height = $this$normalizeBitmap.getHeight();
        float[] result = new float[width * height * 3];
        int[] pixels = new int[width * height];
        // Reads packed ARGB ints row by row with stride equal to the width, so pixelIndex below is
        // y * width + x.
        $this$normalizeBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int pixelIndex = (y * width) + x;
                int pixel = pixels[pixelIndex];
                // SIMPLE scales channels to 0..1; IMAGENET and any other type take the raw 0..255
                // value, the shifts giving the same result as Color.red, green and blue.
                float r = normalizationMethod == NormalizationType.SIMPLE ? Color.red(pixel) / 255.0f : normalizationMethod == NormalizationType.IMAGENET ? (pixel >> 16) & 255 : Color.red(pixel);
                float g = normalizationMethod == NormalizationType.SIMPLE ? Color.green(pixel) / 255.0f : normalizationMethod == NormalizationType.IMAGENET ? (pixel >> 8) & 255 : Color.green(pixel);
                float b = normalizationMethod == NormalizationType.SIMPLE ? Color.blue(pixel) / 255.0f : normalizationMethod == NormalizationType.IMAGENET ? pixel & 255 : Color.blue(pixel);
                if (normalizationMethod == NormalizationType.SIMPLE) {
                    // Maps 0..1 onto -1..1: channel 255 becomes 1.0 and channel 0 becomes -1.0.
                    r = (r - 0.5f) / 0.5f;
                    g = (g - 0.5f) / 0.5f;
                    b = (b - 0.5f) / 0.5f;
                } else if (normalizationMethod == NormalizationType.IMAGENET) {
                    // Red pairs with the third entry of mean and std and blue with the first, so
                    // the triples are in blue, green, red order; types other than SIMPLE and
                    // IMAGENET keep raw values.
                    r = ((r * divider) - ((Number) mean.getThird()).floatValue()) / ((Number) std.getThird()).floatValue();
                    g = ((g * divider) - ((Number) mean.getSecond()).floatValue()) / ((Number) std.getSecond()).floatValue();
                    b = ((b * divider) - ((Number) mean.getFirst()).floatValue()) / ((Number) std.getFirst()).floatValue();
                }
                // The table maps only BGR to case 1, so only BGR swaps red and blue and every
                // other sequence keeps RGB.
                switch (ClientAiColorSwitchMap.$SwitchMap$com$tiktok$clientai$android$bitmap$ColorSeq[colorSeq.ordinal()]) {
                    case 1:
                        float temp = r;
                        float r2 = b;
                        b = temp;
                        r = r2;
                        break;
                }
                // HWC interleaves three values per pixel; any other format is planar, with all
                // reds, then all greens, then all blues. For a 2x2 image, pixel (1,1) has index 3:
                // HWC writes slots 9, 10, 11, planar writes 3, 7, 11.
                if (outputFormat == OutputFormat.HWC) {
                    result[pixelIndex * 3] = r;
                    result[(pixelIndex * 3) + 1] = g;
                    result[(pixelIndex * 3) + 2] = b;
                } else {
                    result[(0 * width * height) + (y * width) + x] = r;
                    result[(1 * width * height) + (y * width) + x] = g;
                    result[(2 * width * height) + (y * width) + x] = b;
                }
            }
        }
        return result;
    }

    /**
     * Reads width * height pixels from the top-left, so width and height must not exceed the
     * bitmap's size or getPixels throws.
     */
    public static float[] extractPixelFloats(int width, int height, Bitmap bitmap) {
        int[] pixels = new int[width * height];
        SystemClock.uptimeMillis();
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        SystemClock.uptimeMillis();
        float[] floats = new float[pixels.length * 3];
        SystemClock.uptimeMillis();
        // Channels are written in blue, green, red order
        int index = 0;
        for (int pixel : pixels) {
            // Raw values with no scaling: pixel 0xFF102030 gives 48, 32, 16; the unsigned shift
            // plus mask drops alpha.
            floats[index] = pixel & 255;
            floats[index + 1] = (pixel >>> 8) & 255;
            floats[index + 2] = (pixel >>> 16) & 255;
            index += 3;
        }
        return floats;
    }
}
