/*
 * Renders a drawable into a newly created bitmap of the requested size. A helper sizes that bitmap
 * from the icon's LIZJ() and LIZIZ() values and uses ARGB_8888.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.bytedance.tux.drawable.TuxIconDrawable;

public final class DrawableBitmapUtils2 {
    public static final Bitmap drawToBitmap(Drawable drawable, int width, int height, Bitmap.Config config) {
        // Sizes below 1 are raised to 1, because Bitmap.createBitmap rejects zero or negative
        // dimensions.
        int safeWidth = Math.max(width, 1);
        int safeHeight = Math.max(height, 1);

        Bitmap bitmap = Bitmap.createBitmap(safeWidth, safeHeight, config);
        Canvas canvas = new Canvas(bitmap);
        // This changes the caller's drawable bounds so that it fills the bitmap.
        drawable.setBounds(0, 0, safeWidth, safeHeight);
        drawable.draw(canvas);

        return bitmap;
    }

    public static Bitmap toBitmap(TuxIconDrawable drawable) {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        return drawToBitmap(drawable, drawable.LIZJ(), drawable.LIZIZ(), config);
    }
}
