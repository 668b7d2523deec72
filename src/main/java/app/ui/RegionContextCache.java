/*
 * Holds a Context and location caches by key, kept in insertion order.
 */
package app.ui;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public final class RegionContextCache {
    public final Context context;
    public final Map<String, LocationCache> locationCaches = new LinkedHashMap<>();

    public RegionContextCache(Context context) {
        this.context = context;
    }
}
