package app.ui;

import android.graphics.Bitmap;

import java.util.HashMap;

public final class EffectCache {
    /**
     * These are static, so they are shared by the whole process.
     */
    public static final HashMap<String, TemplateFontResult> records = new HashMap();

    
    /**
     * Starts as an empty string; cachedBitmap starts null.
     */
    public static String cacheKey = "";

    public static Bitmap cachedBitmap;

    public EffectCache() {
    }

    
}
