/*
 * Holds a static marker drawable cache, keyed by string and shared by every marker view.
 */
package app.ui;

import java.lang.ref.SoftReference;

public final class MarkerBitmapCache {
    /**
     * Capacity is 10. Values are soft references, so a hit can still yield null once memory
     * pressure clears the drawable.
     */
    public static final BoundedCache<String, SoftReference<RoundedDrawable>> markerCache = new BoundedCache<>(10);
}
