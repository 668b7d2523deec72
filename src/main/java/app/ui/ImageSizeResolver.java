/*
 * Computes the display rect of an AsyncDrawable's result from the result's bounds, the canvas
 * width and the text size. Without a declared ImageSize3 it only shrinks images wider than the
 * canvas, keeping the aspect ratio; with one, it sizes from a declared width, otherwise from a
 * non-percent height, and keeps the result's bounds when neither applies.
 */
package app.ui;

import android.graphics.Rect;

public final class ImageSizeResolver extends SizeResolver {
    public Rect resolveBounds(AsyncDrawable asyncDrawable) {
        int i;
        ImageSize3 imageSize = asyncDrawable.imageSize;
        // These are the result's current bounds, not its intrinsic size.
        Rect intrinsicBounds = asyncDrawable.result.getBounds();
        int canvasWidth = asyncDrawable.canvasWidth;
        float textSize = asyncDrawable.textSize;
        if (imageSize == null) {
            int width = intrinsicBounds.width();
            if (width > canvasWidth) {
                // A 1000x500 image on a 400-pixel canvas gives ratio 2.5 and Rect(0, 0, 400, 200).
                float ratio = (float) width / canvasWidth;
                int scaledHeight = (int) ((intrinsicBounds.height() / ratio) + 0.5f);
                return new Rect(0, 0, canvasWidth, scaledHeight);
            }
        } else {
            Dimension2 widthDim = imageSize.width;
            Dimension2 heightDim = imageSize.height;
            float aspectRatio = ((float) intrinsicBounds.width()) / intrinsicBounds.height();
            if (widthDim != null) {
                if ("%".equals(widthDim.unit)) {
                    // 50% of a 400-pixel canvas is 200.5, truncated to 200.
                    i = (int) (((widthDim.value / 100.0f) * canvasWidth) + 0.5f);
                } else {
                    i = toPixels(widthDim, textSize);
                }
                int h;
                // A missing or percent height is derived from the width, so width 200 at aspect
                // ratio 2 gives height 100.
                if (heightDim == null || "%".equals(heightDim.unit)) {
                    h = (int) ((i / aspectRatio) + 0.5f);
                } else {
                    h = toPixels(heightDim, textSize);
                }
                return new Rect(0, 0, i, h);
            } else if (heightDim != null && !"%".equals(heightDim.unit)) {
                int h = toPixels(heightDim, textSize);
                int w = (int) ((h * aspectRatio) + 0.5f);
                return new Rect(0, 0, w, h);
            }
        }
        return intrinsicBounds;
    }

    public static int toPixels(Dimension2 dim, float textSize) {
        float value = dim.value;
        // Only em is scaled by text size and any other unit is taken as pixels; 1.5em at text size
        // 16 gives 24.
        if ("em".equals(dim.unit)) {
            value = value * textSize;
        }
        return (int) (0.5f + value);
    }
}
