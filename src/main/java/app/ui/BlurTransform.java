/*
 * Blurs a shrunken copy of a bitmap, choosing the shrink factor from the source size. When
 * rounding pushes the shrunken width-to-height ratio more than 0.2 away from the source's, it
 * center-crops back toward the source ratio. It then blurs into a fresh ARGB_8888 bitmap allocated
 * through the factory, which must be a BitmapPoolResultFactory. The returned result is smaller
 * than the source and owns the blurred bitmap.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.Map;

public final class BlurTransform implements Transformation2 {
    public final Context context;
    public final int radius;

    public BlurTransform(Context context, int radius) {
        this.context = context;
        this.radius = radius;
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
        // Sources in any other config are copied to a mutable ARGB_8888 bitmap before scaling.
        if (config != argb8888) {
            argbBitmap = bitmap.copy(argb8888, true);
        } else {
            argbBitmap = bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Smaller sources are downscaled less before blurring
        float ratio;
        // If both sides are at least 200 the factor is 0.1, if both are at least 100 it is 0.3,
        // and anything smaller gets 0.6. For example, 150x300 uses 0.3 and scales to about 45x90.
        if (width >= 100 && height >= 100) {
            if (width >= 200 && height >= 200) {
                ratio = 0.1f;
            } else {
                ratio = 0.3f;
            }
        } else {
            ratio = 0.6f;
        }
        int scaledWidth = DimenUtils3.roundSize(((float) width) * ratio);
        int scaledHeight = DimenUtils3.roundSize(((float) height) * ratio);
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(argbBitmap, scaledWidth, scaledHeight, false);
        // Guards the crop below.
        if (ratio != 0.0f) {
            float aspectRatio = ((float) scaledWidth) / ((float) scaledHeight);
            // The target is the unscaled source's width-to-height ratio, not the shrink factor.
            float targetRatio = ((float) width) / ((float) height);
            if (Math.abs(aspectRatio - targetRatio) > 0.2f) {
                // Rounding distorted the source aspect ratio, so crop back to it, centered.
                int cropHeight = (int) (((float) scaledWidth) / targetRatio);
                int cropWidth;
                if (cropHeight > scaledHeight) {
                    cropWidth = (int) (((float) scaledHeight) * targetRatio);
                    cropHeight = scaledHeight;
                } else {
                    cropWidth = scaledWidth;
                }
                int left = (scaledWidth - cropWidth) >> 1;
                int top = (scaledHeight - cropHeight) >> 1;
                Bitmap cropped = Bitmap.createBitmap(scaledBitmap, left, top, cropWidth, cropHeight);
                ViewUtils2.recycleBitmap(scaledBitmap);
                scaledBitmap = cropped;
                scaledWidth = cropWidth;
                scaledHeight = cropHeight;
            }
        }
        Bitmap.Config argb88882 = Bitmap.Config.ARGB_8888;
        // The output is allocated at the post-crop size, so it matches scaledBitmap exactly.
        BitmapResult bitmapResult = ((BitmapPoolResultFactory) factory).createBitmapResult(scaledWidth, scaledHeight, argb88882);
        Bitmap output = bitmapResult.getBitmap();
        BlurUtils.blur(radius, context, scaledBitmap, output);
        // Recycled only after the blur has read it.
        ViewUtils2.recycleBitmap(scaledBitmap);
        return bitmapResult;
    }

    @Override
    public String getKey() {
        return "blur-transform";
    }
}
