package app.ui;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public final class BitmapUtils2 {
    public static final int NONE = 0;

    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate(i);
        // Factors are i2 over the source size, so 200x100 with i2 50 gives 0.25 and 0.5.
        matrix.postScale(((float) i2) / width, ((float) i2) / height);
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width, (int) height, matrix, true);
    }
}
