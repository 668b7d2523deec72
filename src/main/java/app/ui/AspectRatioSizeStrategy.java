/*
 * Preview size strategy that scores a candidate size against a target by how far each dimension
 * and the aspect ratio are off. It always returns the full target rectangle as bounds.
 */
package app.ui;

import android.graphics.Rect;

public final class AspectRatioSizeStrategy extends PreviewSizeStrategy {

    // Penalizes differences in size and aspect ratio; an exact match scores 1.
    @Override
    public final float score(Dimensions8 dimens, Dimensions8 target) {
        float f6;
        if (dimens.width > 0 && dimens.height > 0) {
            float dw = (float) dimens.width / (float) target.width;
            if (dw < 1.0f) {
                dw = 1.0f / dw;
            }
            float dh = (float) dimens.height / (float) target.height;
            if (dh < 1.0f) {
                dh = 1.0f / dh;
            }
            // Each ratio is inverted when below 1, so oversize and undersize count alike. For
            // example, 1920x1080 against 1280x720 gives 1.5 and 1.5, so r4 is about 0.444.
            float r4 = 1.0f / dw / dh;

            float dr = ((float) dimens.width * 1.0f / (float) dimens.height)
                      / ((float) target.width * 1.0f / (float) target.height);
            if (dr < 1.0f) {
                f6 = 1.0f / dr;
            } else {
                f6 = dr;
            }
            // Aspect mismatch is cubed, so it weighs more than size. Equal aspect ratios leave the
            // score at r4, and non-positive candidates score 0.
            return r4 * (1.0f / f6 / f6 / f6);
        }
        return 0.0f;
    }

    @Override
    public final Rect getBounds(Dimensions8 dimensions, Dimensions8 target) {
        return new Rect(0, 0, target.width, target.height);
    }
}
