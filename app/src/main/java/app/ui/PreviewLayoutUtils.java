/*
 * Static helpers for preview geometry. computeImageRect fits a canvas, then an image, into the
 * free screen area and returns the centered image rectangle in pixels. getRatioValue maps a ratio
 * type code to a height-to-width value, and computeScaleForRatio compares a size against it. Both
 * read ratios and limits from ImageSizeHelper's static fields, so those must be set before either
 * is called.
 */
package app.ui;

import android.graphics.Rect;

public final class PreviewLayoutUtils {
    public static final int ORIGIN = 0;

    // Fits the canvas ratio into the free preview area, then the image ratio into the canvas, centered.
    public static Rect computeImageRect(float imageRatio, int screenWidth, float canvasRatio, int screenHeight) {
        // The free height excludes ImageSizeHelper.lastVideoSizeLimit plus 190dp of other UI, and
        // the free width excludes 32dp, so the rectangle never reaches those reserved areas.
        int availableHeight = screenHeight - ImageSizeHelper.lastVideoSizeLimit
                - (int) UiUtils.dpToPx(190.0F, ServiceLocator.context);
        int width = screenWidth - (int) UiUtils.dpToPx(32.0F, ServiceLocator.context);
        float availableWidthF = width;
        float availableHeightF = availableHeight;
        int height;
        // Ratios here are width over height. For a 1000x1500 free area (0.667) and canvasRatio
        // 1.0, the canvas is width-bound, so height becomes 1000. With imageRatio 0.75, which is
        // not above 1.0, width then shrinks to 750.
        if (canvasRatio > availableWidthF / availableHeightF) {
            height = (int) (availableWidthF / canvasRatio);
        } else {
            width = (int) (availableHeightF * canvasRatio);
            height = availableHeight;
        }

        if (imageRatio > canvasRatio) {
            height = (int) (width / imageRatio);
        } else {
            width = (int) (imageRatio * height);
        }

        int left = (screenWidth - width) / 2;
        // Centers vertically inside the free height, then shifts by lastVideoSizeLimit minus
        // videoSizeLimit so the rectangle lines up with the current video size limit.
        int top = (availableHeight - height) / 2 + ImageSizeHelper.lastVideoSizeLimit - ImageSizeHelper.videoSizeLimit;
        return new Rect(left, top, width + left, height + top);
    }

    public static float computeScaleForRatio(int width, int height, int ratioType) {
        float targetRatio = getRatioValue(ratioType);
        // This ratio is height over width, matching getRatioValue. For a 1000x1000 image and type
        // 1 (1.333), 1.0 is not above 1.333, so the scale is 1.0/1.333 = 0.75. Anything taller
        // than the target returns 1.0.
        float ratio = (float) height / (float) width;
        return ratio > targetRatio ? 1.0F : ratio / targetRatio;
    }

    public static float getRatioValue(int ratioType) {
        float ratio = 0.0F;
        // Types -1 and 0 both use the original ratio and type 4 uses the crop ratio, each
        // inverted. Any other code returns 0.
        if (ratioType != -1 && ratioType != 0) {
            if (ratioType == 1) {
                ratio = 1.3333334F;
            } else if (ratioType == 2) {
                ratio = 1.0F;
            } else if (ratioType == 3) {
                ratio = 0.75F;
            } else if (ratioType == 4) {
                ratio = 1.0F / ImageSizeHelper.cropRatio;
            }
        } else {
            ratio = 1.0F / ImageSizeHelper.originalRatio;
        }

        return ratio;
    }
}
