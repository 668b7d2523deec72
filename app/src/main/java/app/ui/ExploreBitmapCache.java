/*
 * Holds one process-wide mutable bitmap slot, null until some caller assigns it.
 */
package app.ui;

import android.graphics.Bitmap;

public final class ExploreBitmapCache {
    public static Bitmap cachedBitmap;
}
