/*
 * Frees memory held by preload-related state through three static methods that callers can use
 * separately. One clears the load callbacks of every ad hybrid context in the global context map.
 * One empties one of two image load duration maps. One releases every preloaded view held in the
 * Spark preload caches and then drops those caches. Each method is gated by a settings flag or
 * config switch and does nothing when that switch is off.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.commercialize.hybrid.api.web.context.AdSparkHybridContext;

import java.lang.ref.SoftReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cache cleaner for preload-related caches.
 *
 * Clears hybrid context callbacks, image load duration maps,
 * and Spark preload view caches.
 */
public final class CacheCleaner4 {

    public static final PreloadLock lock = new PreloadLock();

    /** Clears ad hybrid context load callbacks if the setting allows it. */
    public static void clearAdLoadCallbacks() {
        AdSparkHybridContext.Companion.getClass();
        SettingsManager mgr = SettingsManager.getInstance();
        mgr.getClass();
        boolean enabled = SettingsManager.getBooleanValue("ad_spark_hybrid_load_callback_can_clear", true);
        if (enabled) {
            HybridContext.Companion.getClass();
            // Walks every registered hybrid context but clears callbacks only on the ad variant;
            // other context types are left untouched.
            for (HybridContext container : HybridContext.hybridContextMap.values()) {
                if (container instanceof AdSparkHybridContext) {
                    ((AdSparkHybridContext) container).loadCallbacks.clear();
                }
            }
        }
    }

    /** Clears the image load duration map if the setting allows it. */
    public static void clearImageLoadDurationMap() {
        // A blocked guard wins over the setting: the map is left alone whatever the flag says.
        boolean blocked = ImageLoadGuard.isBlocked();
        if (blocked) {
            return;
        }

        boolean enabled = SettingsManager2.getPrimaryProvider().getBoolean(0x7c00, "open_clear_fresco_map", true, true);
        if (!enabled) {
            return;
        }

        try {
            // Only one of the two maps is cleared per call, chosen by the holder's switch, and the
            // other keeps its entries.
            if (ImageLoadDurationHolder.useSecondaryMap) {
                ImageLoadDurationHolder.secondaryMap.clear();
                return;
            }
            ImageLoadDurationHolder.primaryMap.clear();
        } catch (Throwable t) {
            String msg = "clearHashMap mImageLoadDurationMap clear failed! t = " + t;
            Logger35.log("UserSenceListener",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(msg)));
        }
    }

    /** Releases all preloaded views if the clean-cache flag is set. */
    public static void releasePreloadViews() {
        LynxPreloader preloader = PreloadCleanConfig.defaultConfig;
        if (!PreloadCleanConfig.cleanCacheWhenMemoryInsufficient) {
            return;
        }
        Iterator<? extends Map.Entry<?, ?>> outerIter = LynxPreloader.getPreloadCaches().entrySet().iterator();
        while (outerIter.hasNext()) {
            Map.Entry<?, ?> outer = outerIter.next();
            SparkCacheConfig config = (SparkCacheConfig) outer.getValue();
            Map<String, CopyOnWriteArrayList<SoftReference<PreloadView>>> snapshot = config.cache.snapshot();
            Iterator<Map.Entry<String, CopyOnWriteArrayList<SoftReference<PreloadView>>>> innerIter = snapshot.entrySet().iterator();
            while (innerIter.hasNext()) {
                Map.Entry<String, CopyOnWriteArrayList<SoftReference<PreloadView>>> inner = innerIter.next();
                CopyOnWriteArrayList<SoftReference<PreloadView>> views = inner.getValue();
                Iterator<SoftReference<PreloadView>> viewIter = views.iterator();
                while (viewIter.hasNext()) {
                    SoftReference<PreloadView> ref = viewIter.next();
                    PreloadView view = ref.get();
                    // Soft references may already have been cleared by the garbage collector, so a
                    // null view is skipped rather than released.
                    if (view != null) {
                        view.release();
                    }
                }
                // Copy-on-write iterators cannot remove, so empty the list afterwards
                views.clear();
            }
            // Once all its views are released, the whole cache entry is removed through the
            // iterator itself rather than the map, as removal during iteration requires.
            outerIter.remove();
        }
    }
}
