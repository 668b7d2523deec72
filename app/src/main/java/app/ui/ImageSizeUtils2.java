/*
 * Sizes an image for display as a pair of pixel width and height. The width fills the screen minus
 * fixed margins, and the height follows the image's shape.
 */
package app.ui;

import android.content.Context;

import kotlin.Pair;

public final class ImageSizeUtils2 {
    public static Pair calculateImageSize(int width, int height, Context context) {
        int marginDp;
        boolean isPortrait;
        float f = (float) width;
        // Height is clamped to at least 1 so a zero height still gives a finite ratio; e.g.
        // 1080x1920 gives 0.5625.
        float aspectRatio = f / ((float) (height < 1 ? 1 : height));
        if (aspectRatio <= 1.0f) {
            marginDp = 77;
        } else {
            marginDp = 16;
        }
        // Subtracts 68 plus a margin chosen by shape, each passed through DpConverter.toDp and
        // DimenUtils3.toPixels; portrait and square images use the larger margin of 77.
        int imageWidth = DpConverter.getScreenWidth(context) - (DimenUtils3.toPixels(DpConverter.toDp(68)) + DimenUtils3.toPixels(DpConverter.toDp(marginDp)));
        if (aspectRatio < 1.0f) {
            isPortrait = true;
        } else {
            isPortrait = false;
        }
        if (isPortrait) {
            return new Pair<>(Integer.valueOf(imageWidth), Integer.valueOf((imageWidth * 5) / 4));
        }
        if (aspectRatio == 1.0f) {
            return new Pair<>(Integer.valueOf(imageWidth), Integer.valueOf(imageWidth));
        }
        // Landscape case; e.g. an imageWidth of 960 gives a height of 540, with integer division
        // truncating any remainder.
        return new Pair<>(Integer.valueOf(imageWidth), Integer.valueOf((imageWidth * 9) / 16));
    }
}
