/*
 * Trims a border proportional to each dimension from every side of images that are both wider and
 * taller than 100 pixels. Smaller images are returned wrapped unchanged, and the processor's name
 * serves as its cache key.
 */
package app.ui;

import android.graphics.Bitmap;

public final class RecommendEffectProcessor implements Postprocessor {

    @Override
    public CloseableReference<Bitmap> process(Bitmap src, BitmapPool pool) {
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        if (srcWidth > 100 && srcHeight > 100) {
            // Trim a fixed border from every side
            float dimension = srcWidth * 0.06521739f;
            float dimension2 = srcHeight * 0.06521739f;
            // Example: a 460x230 image gives paddings of about 30 and 15, so the crop starts at
            // (30, 15) and is 400x200.
            int paddingHorizontal = DimenUtils3.roundSize(dimension);
            int paddingVertical = DimenUtils3.roundSize(dimension2);
            CloseableReference<Bitmap> result = pool.cropBitmap(src, paddingHorizontal, paddingVertical, srcWidth - (paddingHorizontal * 2), srcHeight - (paddingVertical * 2), null, false);
            return result;
        }
        return pool.wrapBitmap(src);
    }

    @Override
    public String getName() {
        return "recommend_effect_processor";
    }

    @Override
    public CacheKey2 getPostprocessorCacheKey() {
        // The key depends only on getName, so every instance shares the same key.
        return new SimpleCacheKey(getName());
    }
}
