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

    /** The download folder of the pin entrance's font list, set when its record is stored. */
    public static String pinEntranceParent;

    public EffectCache() {
    }

    
}
