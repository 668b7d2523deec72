/*
 * Produces a scaled, blurred copy of a bitmap. The source is resized, and its pixels are read into
 * a row-major int array. A stack blur of radius 30 then runs in two passes. The horizontal pass
 * writes per-channel results into separate red, green and blue arrays, and the vertical pass reads
 * those arrays and writes the final RGB back into the pixel array, keeping each pixel's alpha
 * byte. The result is set on a mutable copy of the scaled bitmap, and the scaled intermediate is
 * recycled unless it is the source itself.
 */
package app.ui;

import android.graphics.Bitmap;

import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker;
import kotlin.math.MathKt;

public final class BitmapBlur {
    public static final int NONE = 0;

    // Scales the bitmap and applies a stack blur with a radius of 30 pixels.
    public static Bitmap scaleAndBlur(float scale, Bitmap source) {
        // A null or already recycled source gives null instead of a bitmap.
        if (source != null && !source.isRecycled()) {
            int width = source.getWidth();
            int height = source.getHeight();
            // Each side is rounded after scaling, so a 200x100 source at scale 0.25 becomes 50x25;
            // filter false skips bilinear filtering.
            Bitmap scaleBitmap = Bitmap.createScaledBitmap(source, MathKt.roundToInt(width * scale), MathKt.roundToInt(height * scale), false);
            Bitmap.Config config = source.getConfig();
            // The copy must be mutable so setPixels can write the result at the end; a bitmap with
            // no reported config falls back to RGB_565.
            Bitmap copy = scaleBitmap.copy(config == null ? Bitmap.Config.RGB_565 : config, true);
            int w = copy.getWidth();
            int h = copy.getHeight();
            int pixelCount = w * h;
            int[] pixels = new int[pixelCount];
            scaleBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
            int widthMax = w - 1;
            int heightMax = h - 1;
            int[] reds = new int[pixelCount];
            int[] greens = new int[pixelCount];
            int[] blues = new int[pixelCount];
            // Shared by both passes: it holds clamped source columns in the horizontal pass and
            // clamped row offsets in the vertical pass, so it needs the larger of the two sizes.
            int[] offsets = new int[Math.max(w, h)];
            // Lookup for dividing a weighted sum by 961, the total of the weights 1..31..1 across
            // the 61-pixel window; 256 * 961 entries cover the largest sum, 255 * 961 = 245055,
            // and a sum of 123008 maps to 128.
            int[] divTable = new int[246016];
            int d = 0;
            do {
                divTable[d] = d / 961;
            } while (++d < 246016);
            // Circular window of 61 RGB triples, 30 on each side of the centre pixel, reused for
            // every row and column.
            int[][] stack = new int[61][];
            int s = 0;
            do {
                stack[s] = new int[3];
            } while (++s < 61);
            int y = 0;
            int index = 0;
            int rowOffset = 0;
            // Horizontal pass
            while (true) {
                // Each row restarts with the pointer on the centre slot.
                int stackPointer = 30;
                if (y >= h) {
                    break;
                }
                int k = -30;
                int rSum = 0;
                int gSum = 0;
                int bSum = 0;
                int rOutSum = 0;
                int gOutSum = 0;
                int bOutSum = 0;
                int rInSum = 0;
                int gInSum = 0;
                int bInSum = 0;
                // Primes the window for x = 0: offsets below 0 repeat the row's first pixel, and
                // weights rise from 1 to 31 at the centre and fall back to 1. Samples right of
                // centre count toward the in sums; the centre and those left of it count toward
                // the out sums.
                while (k <= 30) {
                    int pixel = pixels[Math.min(widthMax, Math.max(k, 0)) + index];
                    int[] entry = stack[k + 30];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    int weight = 31 - Math.abs(k);
                    int red = entry[0];
                    rSum += red * weight;
                    int green = entry[1];
                    gSum += green * weight;
                    int blue = entry[2];
                    bSum += weight * blue;
                    if (k > 0) {
                        rInSum += red;
                        gInSum += green;
                        bInSum += blue;
                    } else {
                        rOutSum += red;
                        gOutSum += green;
                        bOutSum += blue;
                    }
                    k++;
                    stackPointer = 30;
                }
                for (int x = 0; x < w; x++) {
                    reds[index] = divTable[rSum];
                    greens[index] = divTable[gSum];
                    blues[index] = divTable[bSum];
                    int rRest = rSum - rOutSum;
                    int gRest = gSum - gOutSum;
                    int bRest = bSum - bOutSum;
                    // The slot 30 behind the pointer holds the pixel leaving the window; it is
                    // subtracted from the out sums and then overwritten with the incoming pixel.
                    int[] entry = stack[(stackPointer - 30 + 61) % 61];
                    int rOutRest = rOutSum - entry[0];
                    int gOutRest = gOutSum - entry[1];
                    int bOutRest = bOutSum - entry[2];
                    // Incoming columns are the same for every row, so they are computed once on
                    // row 0; clamping repeats the last pixel, e.g. with w = 50, x = 40 reads
                    // column 49.
                    if (y == 0) {
                        offsets[x] = Math.min(x + 30 + 1, widthMax);
                    }
                    int pixel = pixels[rowOffset + offsets[x]];
                    int red = entry[0] = (pixel & 0xff0000) >> 16;
                    int green = entry[1] = (pixel & 0xff00) >> 8;
                    int blue = entry[2] = pixel & 0xff;
                    int rIn = rInSum + red;
                    int gIn = gInSum + green;
                    int bIn = bInSum + blue;
                    // Moving one step drops one weight from every left-side sample (the out sums)
                    // and adds one to every right-side sample plus the new one (the in sums).
                    rSum = rRest + rIn;
                    gSum = gRest + gIn;
                    bSum = bRest + bIn;
                    stackPointer++;
                    // After advancing, the new centre sample moves from the in sums to the out
                    // sums.
                    stackPointer %= 61;
                    int[] next = stack[stackPointer % 61];
                    int nextRed = next[0];
                    rOutSum = rOutRest + nextRed;
                    int nextGreen = next[1];
                    gOutSum = gOutRest + nextGreen;
                    int nextBlue = next[2];
                    bOutSum = bOutRest + nextBlue;
                    rInSum = rIn - nextRed;
                    gInSum = gIn - nextGreen;
                    bInSum = bIn - nextBlue;
                    index++;
                }
                rowOffset += w;
                y++;
            }
            // Vertical pass
            for (int x = 0; x < w; x++) {
                // Starts 30 rows above the top; Math.max clamps those samples to row 0.
                int yp = w * -30;
                int k = -30;
                int rSum = 0;
                int gSum = 0;
                int bSum = 0;
                int rOutSum = 0;
                int gOutSum = 0;
                int bOutSum = 0;
                int rInSum = 0;
                int gInSum = 0;
                int bInSum = 0;
                int stackPointer;
                do {
                    int position = Math.max(0, yp) + x;
                    int[] entry = stack[k + 30];
                    entry[0] = reds[position];
                    entry[1] = greens[position];
                    entry[2] = blues[position];
                    int weight = 31 - Math.abs(k);
                    rSum += reds[position] * weight;
                    gSum += greens[position] * weight;
                    bSum += blues[position] * weight;
                    if (k > 0) {
                        rInSum += entry[0];
                        gInSum += entry[1];
                        bInSum += entry[2];
                    } else {
                        rOutSum += entry[0];
                        gOutSum += entry[1];
                        bOutSum += entry[2];
                    }
                    // The sample row stops advancing at the last row, so an image shorter than the
                    // window repeats its bottom row.
                    if (k < heightMax) {
                        yp += w;
                    }
                    k++;
                    stackPointer = 30;
                } while (k <= 30);
                int position = x;
                for (int row = 0; row < h; row++) {
                    // Keeps the alpha byte of the scaled pixel and replaces only the RGB bytes
                    // with the averaged values.
                    pixels[position] = pixels[position] & ~0xffffff | divTable[rSum] << 16 | divTable[gSum] << 8 | divTable[bSum];
                    int rRest = rSum - rOutSum;
                    int gRest = gSum - gOutSum;
                    int bRest = bSum - bOutSum;
                    int[] entry = stack[(stackPointer - 30 + 61) % 61];
                    int rOutRest = rOutSum - entry[0];
                    int gOutRest = gOutSum - entry[1];
                    int bOutRest = bOutSum - entry[2];
                    if (x == 0) {
                        // Stored as a row start index clamped to the last row; computed for column
                        // 0 and reused by the other columns.
                        offsets[row] = Math.min(row + 31, heightMax) * w;
                    }
                    int sample = offsets[row] + x;
                    int red = entry[0] = reds[sample];
                    int green = entry[1] = greens[sample];
                    int blue = entry[2] = blues[sample];
                    int rIn = rInSum + red;
                    int gIn = gInSum + green;
                    int bIn = bInSum + blue;
                    rSum = rRest + rIn;
                    gSum = gRest + gIn;
                    bSum = bRest + bIn;
                    stackPointer++;
                    stackPointer %= 61;
                    int[] next = stack[stackPointer];
                    int nextRed = next[0];
                    rOutSum = rOutRest + nextRed;
                    int nextGreen = next[1];
                    gOutSum = gOutRest + nextGreen;
                    int nextBlue = next[2];
                    bOutSum = bOutRest + nextBlue;
                    rInSum = rIn - nextRed;
                    gInSum = gIn - nextGreen;
                    bInSum = bIn - nextBlue;
                    position += w;
                }
            }
            copy.setPixels(pixels, 0, w, 0, 0, w, h);
            // createScaledBitmap can return the source itself when the size is unchanged, and that
            // bitmap belongs to the caller, so only a separate intermediate is recycled and
            // reported to BitmapCrashChecker.
            if (scaleBitmap != source) {
                scaleBitmap.recycle();
                BitmapCrashChecker.recordBitmapRecyclePoint(scaleBitmap);
            }
            return copy;
        }
        return null;
    }
}
