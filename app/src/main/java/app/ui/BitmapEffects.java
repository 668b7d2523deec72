/*
 * Builds shadow images and pixel masks. createBlurredShadow paints a bitmap's alpha shape in one
 * colour through a blur filter. The other methods work on row-major int arrays of width * height
 * entries, where 0 means empty. The output of detectEdges can therefore go to fillHorizontalGaps
 * or to createDilatedBitmap, which turns a mask into an ARGB bitmap.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class BitmapEffects {
    public static final int NONE = 0;

    public static Bitmap createBlurredShadow(Bitmap alphaBitmap, int width, int height, int color) {
        // The alpha-only bitmap carries just the shape; the paint colour supplies the shadow's
        // colour when it is drawn.
        Bitmap alpha = alphaBitmap.extractAlpha();
        Paint paint = new Paint();
        paint.setColor(color);
        // A 16-pixel NORMAL blur softens both sides of the shape's edge.
        paint.setMaskFilter(new BlurMaskFilter(16.0F, BlurMaskFilter.Blur.NORMAL));
        // The output size comes from the arguments, not the source, so content beyond it is
        // clipped.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(alpha, 0.0F, 0.0F, paint);
        ViewUtils5.recycleBitmap(alpha);
        return result;
    }

    // Sobel edge detection on the alpha channel.
    public static int[] detectEdges(int threshold, int edgeFillColor, Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] out = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            out[i] = NONE;
        }
        int[][] kernelX = new int[][]{{-1, 0, 1}, {-2, 0, 2}, {-1, 0, 1}};
        int[][] kernelY = new int[][]{{-1, -2, -1}, {0, 0, 0}, {1, 2, 1}};
        // Border pixels are skipped so the 3x3 window stays in bounds; they stay NONE, and an
        // image under 3 pixels wide or high yields an all-NONE mask.
        for (int row = 1; row < height - 1; row++) {
            for (int j = 1; j < width - 1; j++) {
                int gx = 0;
                int gy = 0;
                int ni = -1;
                do {
                    int nj = -1;
                    do {
                        int pixelValue = (pixels[(ni + row) * width + (nj + j)] >>> 24) & 0xFF;
                        gx += kernelX[ni + 1][nj + 1] * pixelValue;
                        gy += kernelY[ni + 1][nj + 1] * pixelValue;
                        nj++;
                    } while (nj < 2);
                    ni += 1;
                } while (ni < 2);
                // Gradient magnitude of the alpha values: a sharp step from alpha 0 to 255 gives
                // gx = 4 * 255 = 1020 and gy = 0, so any threshold below 1020 marks it.
                gx = (int) Math.sqrt((double) (gx * gx + gy * gy));
                if (gx > threshold) {
                    out[(row * width) + j] = edgeFillColor;
                }
            }
        }
        return out;
    }

    public static Bitmap createDilatedBitmap(int width, int height, int radius, int dilatedPixelValue, int[] existingPixelValueList) {
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        int[] resultPixels = new int[width * height];
        for (int i = 0; i < resultPixels.length; i++) {
            resultPixels[i] = 0;
        }
        int radiusSq = radius * radius;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Every nonzero entry stamps a disk: with radius 2, the offsets with dx² + dy² <=
                // 4 cover 13 pixels, and stamps falling outside the bitmap are dropped.
                if (existingPixelValueList[(y * width) + x] != 0) {
                    int dy = -radius;
                    while (dy <= radius) {
                        int dx = -radius;
                        while (dx <= radius) {
                            if (((dy * dy) + (dx * dx)) <= radiusSq) {
                                int ny = y + dy;
                                int nx = x + dx;
                                if (ny >= 0 && ny < height && nx >= 0 && nx < width) {
                                    resultPixels[(ny * width) + nx] = dilatedPixelValue;
                                }
                            }
                            if (dx != radius) {
                                dx++;
                            } else {
                                break;
                            }
                        }
                        if (dy != radius) {
                            dy++;
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        result.setPixels(resultPixels, 0, width, 0, 0, width, height);
        return result;
    }

    public static int[] fillHorizontalGaps(int width, int height, int fillColor, int[] originalMask) {
        // Works on a copy so the caller's mask is unchanged.
        int[] outputMask = originalMask.clone();
        for (int y = 0; y < height; y++) {
            int leftIdx = -1;
            for (int x = 0; x < width; x++) {
                if (outputMask[(y * width) + x] != 0) {
                    leftIdx = x;
                    break;
                }
            }
            int rightIdx = -1;
            int x2 = width - 1;
            while (x2 >= 0) {
                if (outputMask[(y * width) + x2] != 0) {
                    rightIdx = x2;
                    break;
                }
                x2--;
            }
            // Rows with no set pixel or only one keep their values; otherwise every pixel strictly
            // between the first and last set one becomes fillColor, e.g. 0,5,0,0,7 sets indices 2
            // and 3.
            if (leftIdx != -1 && rightIdx > leftIdx) {
                for (int x = leftIdx + 1; x < rightIdx; x++) {
                    outputMask[(y * width) + x] = fillColor;
                }
            }
        }
        return outputMask;
    }
}
