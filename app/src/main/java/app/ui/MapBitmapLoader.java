/*
 * Serves bitmaps from a caller-supplied map keyed by request key; the constructor stores that map
 * itself, so later changes to it are seen here.
 */
package app.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.HashMap;

public final class MapBitmapLoader implements BitmapProvider2 {
    public final HashMap<String, Bitmap> bitmapCache;

    @Override
    public final Bitmap createBitmap(BitmapRequest2 bitmapRequest) {
        String key = bitmapRequest.key;
        // Null or empty keys, and keys absent from the map, give null before any get.
        if (TextUtils.isEmpty(key) || !bitmapCache.containsKey(key)) {
            return null;
        }
        Bitmap bitmap = bitmapCache.get(key);
        // A key mapped to null or to a recycled bitmap also yields null.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        return bitmap;
    }

    public MapBitmapLoader(HashMap<String, Bitmap> hashMap) {
        this.bitmapCache = hashMap;
    }
}
