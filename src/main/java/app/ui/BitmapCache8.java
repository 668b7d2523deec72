package app.ui;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;

public final class BitmapCache8 {
    public static final LruCache10<String, SoftReference<Bitmap>> cache;

    static {
        new LruCache10<>(1);
        // Capacity argument is 10. Values are soft references, so a hit can still yield a cleared
        // bitmap.
        cache = new LruCache10<>(10);
    }
}
