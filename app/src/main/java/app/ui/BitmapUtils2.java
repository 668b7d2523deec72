package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class BitmapUtils2 {
    public static final int NONE = 0;

    public static Bitmap scaleBitmap(Bitmap bitmap, int degrees, int targetSize) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Factors are targetSize over the source size, so 200x100 with targetSize 50 gives 0.25 and
        // 0.5.
        matrix.postScale(((float) targetSize) / width, ((float) targetSize) / height);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
    }
}
