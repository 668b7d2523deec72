/*
 * Process-wide state for one region lookup through a billing client: the last region, whether it
 * came from saved prefs, and requested, ready and finished flags. RegionSyncTask seeds the region
 * from prefs, resets the flags, posts a timeout and connects; onFetchComplete then closes the
 * round, caches and saves any region found, closes the client and hands the region to the
 * callback.
 */
package app.ui;

import Y.ARunnableS86S0200000_20;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GpRegionCache {
    public static final AtomicReference<String> cachedGpRegion = new AtomicReference<>(null);
    public static final AtomicBoolean cachedFromPrefs = new AtomicBoolean(false);
    public static final AtomicBoolean ready = new AtomicBoolean(false);
    public static final AtomicBoolean requested = new AtomicBoolean(false);
    public static final AtomicBoolean finished = new AtomicBoolean(false);

    public static RegionCacheStore prefs;
    public static ARunnableS86S0200000_20 pendingTimeout;

    public static void onFetchComplete(String region, GpBillingClient client, Function1 callback) {
        // The finished flag lets completion run once per round; a second call, such as a late
        // result after the timeout, returns at once.
        if (!finished.compareAndSet(false, true)) return;
        // Cancels the posted 10 s fallback so it cannot fire after this result.
        if (pendingTimeout != null) {
            LocationBgHandler.handler.removeCallbacks(pendingTimeout);
            pendingTimeout = null;
        }
        // A null region keeps whatever was cached before, including a prefs value; a non-null one
        // is cached, marked as fresh and saved under gp_region.
        if (region != null) {
            cachedGpRegion.set(region);
            cachedFromPrefs.set(false);
            if (prefs != null) prefs.saveRegion("gp_region", region);
        }
        ready.set(true);
        // Clearing requested lets a later sync start a new lookup.
        requested.set(false);
        if (client != null) {
            Object result;
            // endConnection is wrapped so a failure there cannot stop the callback below.
            try {
                client.endConnection();
                result = Unit.INSTANCE;
                Result2.constructor_impl(result);
            } catch (Throwable t) {
                result = new ResultFailure(t);
                Result2.constructor_impl(result);
            }
            Result2.exceptionOrNull_impl(result);
            Result2.box_impl(result);
        }
        // The callback may receive an older cached value, or null when no region was ever found.
        String resolved = cachedGpRegion.get();
        if (callback != null) callback.invoke(resolved);
    }
}
