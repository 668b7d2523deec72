/*
 * Blurs a bitmap in four steps: it forces ARGB_8888, shrinks the bitmap by the configured ratio,
 * and center-crops when the shrunken width-to-height ratio differs from that same ratio by more
 * than 0.2. It then blurs into a fresh ARGB_8888 bitmap allocated through the factory, which must
 * be a BitmapPoolResultFactory; the returned result owns that bitmap.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Map;

public final class BlurEffectTransform implements Transformation2 {
    public final int radius;
    public final float ratio;
    public final Context context;

    public BlurEffectTransform(float ratio, int radius, Context context) {
        this.radius = radius;
        this.ratio = ratio;
        this.context = ViewUtils2.getAppContext(context);
    }

    @Override
    public BitmapResult transform(Bitmap bitmap, ResourceFactory factory, Map<String, String> headers) {
        return transformBitmap(bitmap, factory);
    }

    @Override
    public BitmapResult transformBitmap(Bitmap bitmap, ResourceFactory factory) {
        Bitmap argbBitmap;
        Bitmap.Config config = bitmap.getConfig();
        Bitmap.Config argb8888 = Bitmap.Config.ARGB_8888;
        // Sources in any other config are copied into a mutable ARGB_8888 bitmap before scaling.
        if (config != argb8888) {
            argbBitmap = bitmap.copy(argb8888, true);
        } else {
            argbBitmap = bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int scaledWidth = DimenUtils3.roundSize(((float) width) * this.ratio);
        int scaledHeight = DimenUtils3.roundSize(((float) height) * this.ratio);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(argbBitmap, scaledWidth, scaledHeight, false);
        // The scaled width-to-height ratio is compared against the same ratio used for scaling. A
        // zero ratio skips the crop, whose arithmetic divides by it.
        if (this.ratio != 0.0f && Math.abs(((float) scaledWidth) / ((float) scaledHeight) - this.ratio) > 0.2f) {
            // Example: a 400x400 source with ratio 0.5 scales to 200x200 if roundSize keeps whole
            // values. Then 1.0 differs from 0.5 by more than 0.2, and cropHeight 400 exceeds 200,
            // so the crop becomes 100x200 at left 50, top 0.
            int cropHeight = (int) (((float) scaledWidth) / this.ratio);
            int cropWidth;
            if (cropHeight > scaledHeight) {
                cropWidth = (int) (((float) scaledHeight) * this.ratio);
                cropHeight = scaledHeight;
            } else {
                cropWidth = scaledWidth;
            }
            // Shifting right by one halves the leftover space, which centers the crop.
            int left = (scaledWidth - cropWidth) >> 1;
            int top = (scaledHeight - cropHeight) >> 1;
            Bitmap cropped = Bitmap.createBitmap(scaledBitmap, left, top, cropWidth, cropHeight);
            ViewUtils2.recycleBitmap(scaledBitmap);
            scaledBitmap = cropped;
            scaledWidth = cropWidth;
            scaledHeight = cropHeight;
        }
        Bitmap.Config argb88882 = Bitmap.Config.ARGB_8888;
        BitmapResult bitmapResult = ((BitmapPoolResultFactory) factory).createBitmapResult(scaledWidth, scaledHeight, argb88882);
        Bitmap blurredBitmap = bitmapResult.getBitmap();
        BlurUtils.blur(radius, context, scaledBitmap, blurredBitmap);
        // The intermediate is recycled only after the blur has read its pixels into the pooled
        // output.
        ViewUtils2.recycleBitmap(scaledBitmap);
        return bitmapResult;
    }

    @Override
    public String getKey() {
        return "blur-transform-effect";
    }
}
