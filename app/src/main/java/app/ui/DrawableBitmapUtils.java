/*
 * Converts a Drawable into a Bitmap of a given width, height and pixel config. A BitmapDrawable
 * whose bitmap already has the wanted config is returned as is or scaled. Any other drawable, or a
 * config mismatch, is painted onto a new bitmap through a Canvas.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBitmapUtils {

    public static final Bitmap drawableToBitmap(Drawable drawable, int width, int height, Bitmap.Config targetConfig) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            // A BitmapDrawable without a bitmap is rejected with IllegalArgumentException before
            // any config or size check runs.
            if (bitmapDrawable.getBitmap() == null) {
                throw new IllegalArgumentException("bitmap is null");
            }
            // If the target config is null or matches the original config
            if (targetConfig == null || bitmapDrawable.getBitmap().getConfig() == targetConfig) {
                // If the bitmap is correct size
                if (width == bitmapDrawable.getBitmap().getWidth()
                        && height == bitmapDrawable.getBitmap().getHeight()) {
                    // On an exact match the drawable's own bitmap object is returned, so the
                    // caller shares it with the drawable.
                    bitmap = bitmapDrawable.getBitmap();
                } else {

                    bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
                }
                return bitmap;
            }

        }
        // getBounds returns the drawable's live Rect, which setBounds below overwrites, so the
        // four edges are saved as ints and restored after drawing.
        final Rect originDrawableBounds = drawable.getBounds();
        final int originLeft = originDrawableBounds.left, originTop = originDrawableBounds.top,
                originRight = originDrawableBounds.right, originBottom = originDrawableBounds.bottom;
        if (targetConfig == null) {
            targetConfig = Bitmap.Config.ARGB_8888;
        }
        // createBitmap throws IllegalArgumentException unless width and height are both positive.
        bitmap = Bitmap.createBitmap(width, height, targetConfig);
        drawable.setBounds(0, 0, width, height);
        final Canvas canvas = new Canvas(bitmap);
        drawable.draw(canvas);

        drawable.setBounds(originLeft, originTop, originRight, originBottom);

        return bitmap;
    }
}
