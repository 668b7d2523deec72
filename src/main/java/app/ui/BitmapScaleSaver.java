/*
 * Writes bitmaps to PNG files and resizes them. saveBitmap consumes its bitmap: once the write
 * attempt finishes, whether it succeeded or failed, the bitmap is passed to BitmapCodec.recycle.
 * scaleCropBitmap returns either the input itself, a center crop scaled to the target size, or the
 * whole bitmap stretched to it.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapScaleSaver {
    public static final boolean saveBitmap(Bitmap bitmap, String str) {
        // An already recycled bitmap returns false before any file is touched or recycle is
        // called.
        if (bitmap.isRecycled()) {
            return false;
        }
        FileUtils5.ensureFile(str, true);
        FileOutputStream stream = null;
        try {
            stream = new FileOutput(str);
            // PNG is lossless, so the quality value of 100 is ignored by compress.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return true;
        } catch (Exception exc) {
            ResourcesUtils.handleException(exc);
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ignored) {
                }
            }
            BitmapCodec.recycle(bitmap);
        }
    }

    public static final Bitmap scaleCropBitmap(Bitmap bitmap, int i, int i2, int i3, int i4) {
        float width = i;
        float width_float = bitmap.getWidth();
        float width2 = i2;
        float width_float2 = bitmap.getHeight();
        // When the size already matches, the same instance comes back, not a copy.
        if (bitmap.getWidth() == i) {
            if ((bitmap.getHeight()) == i2) {
                return bitmap;
            }
        }
        // Example: a 1000x800 bitmap with crop 600x400 takes the region starting at (200, 200) and
        // scales it to i by i2; a crop not smaller in both dimensions falls through to plain
        // scaling.
        if (i3 > 0 && i4 > 0 && bitmap.getWidth() > i3 && bitmap.getHeight() > i4) {
            Matrix matrix = new Matrix();
            matrix.setTranslate((0.5f * (((float) bitmap.getWidth()) - ((float) i3))), (0.5f * (((float) bitmap.getHeight()) - ((float) i4))));
            matrix.postScale(((float) i) / ((float) i3), ((float) i2) / ((float) i4));
            Bitmap obj10 = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - i3) / 2, (bitmap.getHeight() - i4) / 2, i3, i4, matrix, true);
            return obj10;
        }
        // Width and height scale independently, so the aspect ratio is not kept.
        float width4 = width / width_float;
        float width5 = width2 / width_float2;
        Matrix matrix2 = new Matrix();
        matrix2.postScale(width4, width5);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix2, true);
    }
}
