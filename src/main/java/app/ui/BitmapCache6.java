/*
 * Name-keyed bitmap cache whose clearBitmaps recycles every cached bitmap through ViewUtils2 and
 * then empties the map; on an empty map it does nothing.
 */
package app.ui;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class BitmapCache6 extends BitmapCacheBase {
    public final HashMap<String, Bitmap> bitmaps;
    public BitmapCache6(SvgView svgView) {
        bitmaps = new HashMap<>();
        new WeakReference<SvgView>(svgView);
    }

    @Override
    public void clearBitmaps() {
        for (Map.Entry<String, Bitmap> entry : bitmaps.entrySet()) {
            // Swallowing each throwable keeps one failed recycle from stopping the loop, so the
            // map is always cleared.
            try {
                ViewUtils2.recycle(entry.getValue());
            } catch (Throwable th) {
                // Ignore
            }
        }
        bitmaps.clear();
    }

}
