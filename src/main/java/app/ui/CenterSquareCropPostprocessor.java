/*
 * Cuts a square of side shorter-dimension / 1.2 out of the source and returns it wrapped by the
 * pool.
 */
package app.ui;

import android.graphics.Bitmap;

public final class CenterSquareCropPostprocessor extends BasePostprocessor {
    public CenterSquareCropPostprocessor() {
    }

    @Override
    public CloseableReference<Bitmap> process(Bitmap source, BitmapPool pool) {
        int scale;
        int width = source.getWidth();
        int height = source.getHeight();
        if (width >= height) {
            scale = source.getHeight();
        } else {
            scale = source.getWidth();
        }
        // Example: 600x800 gives scale 600, side 500 and offset 50. That offset is reused as top,
        // so the square spans 50 to 550 on both axes.
        int sameRatioWidth = (int) (scale / 1.2d);
        int left = (scale - sameRatioWidth) / 2;
        Bitmap bitmap2 = source;
        int top = left;
        return pool.wrapBitmap(Bitmap.createBitmap(bitmap2, left, top, sameRatioWidth, sameRatioWidth, null, false));
    }
}
