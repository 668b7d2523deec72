/*
 * Static region state: a shared Gson, a copy-on-write listener list that iterates over a snapshot,
 * a cache config built from three default countries, and an enabled switch that starts true.
 */
package app.ui;

import com.google.gson.Gson;

import java.util.concurrent.CopyOnWriteArrayList;

public final class RegionGlobals {
    public static final Gson gson = new Gson();
    public static final CopyOnWriteArrayList<RegionChangeListener> listeners = new CopyOnWriteArrayList<>();
    public static final RegionCacheConfig cacheConfig = new RegionCacheConfig(DefaultCountryProvider.getDefault(), DefaultCountryProvider.getDefault(), DefaultCountryProvider.getDefault());
    public static boolean enabled = true;
}
