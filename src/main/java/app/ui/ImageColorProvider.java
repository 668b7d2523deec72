/*
 * Holds one shared ImageColorCache and two static LruCache10 maps, each built with 128. One maps a
 * string to a color int, the other maps a string-float pair to a boolean pair.
 */
package app.ui;

import kotlin.Pair;

public final class ImageColorProvider {
    public static final ImageColorCache INSTANCE;

    public static final LruCache10<Pair<String, Float>, Pair<Boolean, Boolean>> darknessCache;

    public static final LruCache10<String, Integer> keyColorCache;

    static {
        INSTANCE = new ImageColorCache();
        keyColorCache = new LruCache10<>(128);
        darknessCache = new LruCache10<>(128);
    }
}
