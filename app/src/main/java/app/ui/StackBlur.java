/*
 * Computes a triangle-weighted blur as two separable passes that share one circular stack, one
 * division table and one index cache. Each pass keeps a weighted sum plus separate sums for the
 * incoming and outgoing halves of the window, so moving one pixel costs a fixed number of
 * additions whatever the radius. Pixels beyond a border repeat the edge pixel. The target's size
 * sets the area, so source must be at least that large, and target must be mutable for setPixels.
 */
package app.ui;

import android.graphics.Bitmap;

public final class StackBlur {
    // Stack blur of the RGB channels: a horizontal pass into per-channel arrays,
    // then a vertical pass back into the pixels. Alpha is kept.
    public static void blur(Bitmap source, Bitmap target, int radius) {
        // A radius below 1 returns before anything is read or written, so target keeps its old
        // contents and does not receive a copy of source.
        if (radius < 1) {
            return;
        }
        int width = target.getWidth();
        int height = target.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int widthMax = width - 1;
        int heightMax = height - 1;
        int div = radius + radius + 1;
        int[] red = new int[pixelCount];
        int[] green = new int[pixelCount];
        int[] blue = new int[pixelCount];
        int[] vMin = new int[Math.max(width, height)];
        // halfDiv is radius + 1, and the weights radius+1-|k| sum to its square: radius 2 gives
        // weights 1,2,3,2,1 summing to 9. A channel's weighted sum is at most 255 * weightSum,
        // below tableSize, so divTable[sum] is the floored average without a divide per pixel;
        // with radius 2 a sum of 900 maps to 100.
        int halfDiv = div + 1 >> 1;
        int weightSum = halfDiv * halfDiv;
        int tableSize = weightSum * 256;
        int[] divTable = new int[tableSize];
        for (int k = 0; k < tableSize; k++) {
            divTable[k] = k / weightSum;
        }

        // Circular buffer of the window's channel values, reused for every row and column;
        // stackPointer marks the centre entry.
        int[][] stack = new int[div][3];
        int r1 = radius + 1;
        int yi = 0;
        int yw = 0;
        for (int y = 0; y < height; y++) {
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            for (int k = -radius; k <= radius; k++) {
                // Offsets left of the row start clamp to column 0 and those past the end to the
                // last column, so border pixels are repeated.
                int pixel = pixels[yi + Math.min(widthMax, Math.max(k, 0))];
                int[] entry = stack[k + radius];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                int weight = r1 - Math.abs(k);
                rSum += entry[0] * weight;
                gSum += entry[1] * weight;
                bSum += weight * entry[2];
                // The centre and left half count as outgoing, the right half as incoming, matching
                // a window that slides rightward.
                if (k > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
            }
            int stackPointer = radius;
            for (int x = 0; x < width; x++) {
                red[yi] = divTable[rSum];
                green[yi] = divTable[gSum];
                blue[yi] = divTable[bSum];
                // One step of the slide: subtracting the outgoing sum lowers every left-side
                // weight by one, the oldest entry then leaves, the pixel radius+1 ahead is loaded
                // into its slot and added to the incoming sum, and adding that sum raises every
                // right-side weight by one.
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                // (stackPointer - radius + div) % div is the leftmost slot; adding div keeps the
                // operand non-negative.
                int[] entry = stack[(stackPointer - radius + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                // Clamped source columns are the same for every row, so they are cached on the
                // first row; vMin is sized for the larger dimension because the vertical pass
                // reuses it.
                if (y == 0) {
                    vMin[x] = Math.min(x + radius + 1, widthMax);
                }
                int pixel = pixels[yw + vMin[x]];
                entry[0] = (pixel & 0xff0000) >> 16;
                entry[1] = (pixel & 0xff00) >> 8;
                entry[2] = pixel & 0xff;
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                yi++;
            }
            yw += width;
        }

        for (int x = 0; x < width; x++) {
            int yp = -radius * width;
            int rSum = 0;
            int gSum = 0;
            int bSum = 0;
            int rInSum = 0;
            int gInSum = 0;
            int bInSum = 0;
            int rOutSum = 0;
            int gOutSum = 0;
            int bOutSum = 0;
            for (int k = -radius; k <= radius; k++) {
                int index = Math.max(0, yp) + x;
                int[] entry = stack[k + radius];
                // The vertical pass reads the horizontal results rather than the original pixels,
                // which makes the blur two-dimensional.
                entry[0] = red[index];
                entry[1] = green[index];
                entry[2] = blue[index];
                int weight = r1 - Math.abs(k);
                rSum += red[index] * weight;
                gSum += green[index] * weight;
                bSum += blue[index] * weight;
                if (k > 0) {
                    rInSum += entry[0];
                    gInSum += entry[1];
                    bInSum += entry[2];
                } else {
                    rOutSum += entry[0];
                    gOutSum += entry[1];
                    bOutSum += entry[2];
                }
                // Once k reaches the last row yp stops advancing, so a radius taller than the
                // image repeats the bottom row.
                if (k < heightMax) {
                    yp += width;
                }
            }
            int stackPointer = radius;
            int position = x;
            for (int y = 0; y < height; y++) {
                pixels[position] = pixels[position] & ~0xffffff | divTable[rSum] << 16 | divTable[gSum] << 8 | divTable[bSum];
                rSum -= rOutSum;
                gSum -= gOutSum;
                bSum -= bOutSum;
                int[] entry = stack[(stackPointer - radius + div) % div];
                rOutSum -= entry[0];
                gOutSum -= entry[1];
                bOutSum -= entry[2];
                // Cached on the first column as row start offsets, overwriting the column cache
                // the horizontal pass no longer needs.
                if (x == 0) {
                    vMin[y] = Math.min(y + r1, heightMax) * width;
                }
                int index = vMin[y] + x;
                entry[0] = red[index];
                entry[1] = green[index];
                entry[2] = blue[index];
                rInSum += entry[0];
                gInSum += entry[1];
                bInSum += entry[2];
                rSum += rInSum;
                gSum += gInSum;
                bSum += bInSum;
                stackPointer = (stackPointer + 1) % div;
                entry = stack[stackPointer];
                rOutSum += entry[0];
                gOutSum += entry[1];
                bOutSum += entry[2];
                rInSum -= entry[0];
                gInSum -= entry[1];
                bInSum -= entry[2];
                position += width;
            }
        }
        target.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
