/*
 * Computes the pixel width, height and corner radii of an image cover and returns them as
 * ImageCoverParams. With more than one image, each cover is a square a third of the usable screen
 * width. With a single image, the size follows its aspect ratio. That goes through
 * ScaledSizeCalculator.fitScaledSize when the ImageSizeAdjustConfig int value is 1, and through
 * fixed dp bands otherwise. Every result gets the same 12 dp radius on all four corners.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage;

import kotlin.Pair;

public final class CoverSizeCalculator {
    public static ImageCoverParams calculateSize(int n, BaseImage image) {
        Integer radiusDp = 12;
        if (n > 1) {
            // Several images: three equal square columns across the screen
            float f2 = DpConverter2.dpToPx(radiusDp);
            int height;
            // Side is the screen width minus two 6 dp margins and two insets, then divided by
            // three with integer truncation. The insets are 16 dp when
            // handleMainMediaItemCoverSize is on and 12 dp when it is off.
            int width = height = (int) (ScreenUtils.getScreenWidth(OfflineChecker.application.getApplicationContext()) - DpConverter2.dpToPx(6) * 2
                    - (ImageOptFlag.handleMainMediaItemCoverSize() ? DimensionUtils2.pxToInt(DpConverter2.dpToPx(Integer.valueOf(16))) : DimensionUtils2.pxToInt(DpConverter2.dpToPx(radiusDp)))
                    * 2) / 3;
            return new ImageCoverParams(width, height, f2, f2, f2, f2);
        }
        float f7;
        // A missing or non-positive dimension falls back to a square ratio of 1, so the division
        // never runs with a zero height.
        if (image.getWidth() > 0 && image.getHeight() > 0) {
            f7 = (float) image.getWidth() / image.getHeight();
        } else {
            f7 = 1.0f;
        }
        ImageSizeAdjustConfig.INSTANCE.getClass();
        TakoConfigReader.instance.getClass();
        float f3;
        double d;
        if (TakoConfigReader.getIntValue(0, ImageSizeAdjustConfig.class) == 1) {
            // The 80 dp and 162 dp bounds are passed twice, once per axis, and the pair's first
            // and second values become width and height.
            Pair pair = ScaledSizeCalculator.fitScaledSize(f7, DimensionUtils2.pxToInt(DpConverter2.dpToPx(80)), DimensionUtils2.pxToInt(DpConverter2.dpToPx(162)),
                    DimensionUtils2.pxToInt(DpConverter2.dpToPx(80)), DimensionUtils2.pxToInt(DpConverter2.dpToPx(162)));
            f3 = ((Number) pair.getFirst()).intValue();
            d = ((Number) pair.getSecond()).intValue();
        } else {
            double ratio = f7;
            // Very tall images, at half as wide as high or less, get a fixed 162 by 288 dp frame
            // whatever their exact ratio.
            if (ratio <= 0.5) {
                f3 = DpConverter2.dpToPx(162);
                d = DpConverter2.dpToPx(288);
            } else if (f7 < 1.0f) {
                f3 = DpConverter2.dpToPx(162);
                d = Math.max(DpConverter2.dpToPx(Integer.valueOf(162)),
                        Math.min(f3 * 1.0 / ratio, DpConverter2.dpToPx(Integer.valueOf(288))));
            } else if (ratio <= 1.2) {
                f3 = DpConverter2.dpToPx(162);
                d = Math.max(DpConverter2.dpToPx(Integer.valueOf(126)),
                        Math.min(f3 * 1.0 / ratio, DpConverter2.dpToPx(Integer.valueOf(162))));
            } else {
                f3 = DpConverter2.dpToPx(260);
                d = Math.max(DpConverter2.dpToPx(Integer.valueOf(80)),
                        Math.min(f3 * 1.0 / ratio, DpConverter2.dpToPx(Integer.valueOf(162))));
            }
        }
        float f8 = DpConverter2.dpToPx(radiusDp);
        float f9 = DpConverter2.dpToPx(radiusDp);
        // The int casts truncate the fractional pixels of both sizes.
        return new ImageCoverParams((int) f3, (int) d, f8, f9, f8, f9);
    }
}
