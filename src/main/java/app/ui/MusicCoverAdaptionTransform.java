/*
 * When enabled, draws the bitmap enlarged 1.27 times about its center into a same-size bitmap from
 * the factory, which cuts off its edges. When disabled, or if drawing fails, the input is wrapped
 * unchanged. A null factory yields null, and a non-null factory must be a BitmapPoolResultFactory.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.Map;

public final class MusicCoverAdaptionTransform implements Transformation2 {
    public final boolean enabled;

    public MusicCoverAdaptionTransform(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public BitmapResult transform(Bitmap bitmap, ResourceFactory factory, Map<String, String> headers) {
        return transformBitmap(bitmap, factory);
    }

    @Override
    public  BitmapResult transformBitmap(Bitmap bitmap, ResourceFactory factory) {
        try {
            if (enabled && bitmap != null) {
                if (factory != null) {
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Bitmap.Config config = bitmap.getConfig();
                    // The output keeps the source's width, height and config, so only the visible
                    // part changes.
                    BitmapResult bitmapResult = ((BitmapPoolResultFactory) factory).createBitmapResult(width, height, config);
                    Bitmap bitmap2 = bitmapResult.getBitmap();
                    // Zoom in around the center so the cover fills the avatar frame
                    Matrix matrix = new Matrix();
                    // Scaling about the center keeps the center fixed. A 100x100 cover shows
                    // roughly its middle 79x79 pixels (100 / 1.27) stretched across the output.
                    matrix.setScale(1.27f, 1.27f, ((float) width) / 2.0f, ((float) height) / 2.0f);
                    new Canvas(bitmap2).drawBitmap(bitmap, matrix, null);
                    return bitmapResult;
                } else {
                    return null;
                }
            } else if (factory == null) {
                return null;
            } else {
                // Reached when disabled or when the bitmap is null; a null bitmap is passed to
                // wrapBitmap as is.
                return ((BitmapPoolResultFactory) factory).wrapBitmap(bitmap);
            }
        } catch (Exception ignore) {
            if (factory != null) {
                return ((BitmapPoolResultFactory) factory).wrapBitmap(bitmap);
            }
            return null;
        }
    }

    @Override
    public  String getKey() {
        return "music_cover_adaption_for_social_avatar";
    }
}
