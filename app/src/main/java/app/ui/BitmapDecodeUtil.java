/*
 * Builds BitmapFactory decode options whose inSampleSize shrinks a file's image toward thumbnail
 * size, using a bounds-only decode to learn its dimensions first.
 */
package app.ui;

import android.graphics.BitmapFactory;

public final class BitmapDecodeUtil {
    // Reads only the bounds, then picks a sample size for a roughly 90x110 thumbnail
    public static BitmapFactory.Options sampledDecodeOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Reset here so that a later decode with these options returns pixels instead of just the
        // dimensions.
        options.inJustDecodeBounds = false;
        int width = options.outWidth;
        int height = options.outHeight;
        int sampleSize;
        if (width > height && width > 90) {
            // A 1000x500 landscape image gives 1000 / 90 = 11 by integer division.
            sampleSize = width / 90;
        } else if (width >= height || height <= 110) {
            sampleSize = 1;
        } else {
            // A 500x1000 portrait image gives 1000 / 110 = 9.
            sampleSize = height / 110;
        }
        if (sampleSize <= 0) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        return options;
    }
}
