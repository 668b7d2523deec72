package app.ui;

import android.graphics.BitmapFactory;

public final class BitmapDecodeUtil {
    // Reads only the bounds, then picks a sample size for a roughly 90x110 thumbnail
    public static BitmapFactory.Options sampledDecodeOptions(String str) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass fills outWidth and outHeight without allocating pixels; the flag is
        // cleared so the same options can decode fully.
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int i;
        // Sample size is the longer side over its limit: 400x300 gives 400 / 90 = 4.
        if (width > height && width > 90) {
            i = width / 90;
        } else if (width >= height || height <= 110) {
            i = 1;
        } else {
            i = height / 110;
        }
        // Sample size is never below 1.
        if (i <= 0) {
            i = 1;
        }
        options.inSampleSize = i;
        return options;
    }
}
