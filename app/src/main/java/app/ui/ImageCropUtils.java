/*
 * Helpers for centred image cropping and for adding a fixed query parameter to a URL;
 * computeCropRect keeps an image's aspect ratio within optional bounds.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;

import kotlin.Pair;

public final class ImageCropUtils {

    public static final CropRect computeCropRect(Pair<Integer, Integer> dimensions, Float minRatio, Float maxRatio) {
        int w = dimensions.getFirst().intValue();
        int h = dimensions.getSecond().intValue();
        // Zero or negative sizes would make the ratio meaningless, so no crop is returned.
        if (w <= 0 || h <= 0) {
            return null;
        }
        // Example: 1000x2000 gives aspect 0.5; with minRatio 0.75 the crop height is 1333 and the
        // top offset is 333, trimming top and bottom equally.
        float aspect = (float) w / h;
        if (minRatio != null && aspect < minRatio) {
            float cropHeight = (float) w / minRatio;
            return new CropRect(0, (int) ((h - cropHeight) / 2), w, (int) cropHeight);
        } else if (maxRatio != null && aspect > maxRatio) {
            float cropWidth = (float) h * maxRatio;
            return new CropRect((int) ((w - cropWidth) / 2), 0, (int) cropWidth, h);
        } else {
            // Null also means the aspect already lies within the given bounds.
            return null;
        }
    }

    public static final String addPassId(String url) {
        return UriProtector.parse(url)
                .buildUpon()
                .appendQueryParameter("x-tt-pns-dt-pass-id", "268959750")
                .toString();
    }
}
