/*
 * Holds static bitmap references: a weak last bitmap and a weak-keyed cache indexed by CacheKey15.
 */
package app.ui;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Random;
import java.util.WeakHashMap;

public final class BitmapCache12 {
    public static WeakReference<Bitmap> lastBitmap;
    public static final WeakHashMap<CacheKey15, Bitmap> bitmapCache = new WeakHashMap<>();

    static {
        new Random();
    }
}
