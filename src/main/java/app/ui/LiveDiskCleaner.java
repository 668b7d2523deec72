/*
 * Lazily opens the "live_disk_cleanup" KV store from the Pitaya feature core of the host app id
 * and caches it in a static field; two Integer fields start at -1.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAppContext;
import com.bytedance.pitaya.api.feature.FeatureCoreFactory;
import com.bytedance.pitaya.api.feature.IFeatureCore;
import com.bytedance.pitaya.api.feature.IKVStore;

public final class LiveDiskCleaner {
    public static IKVStore kvStore;
    public static Integer cachedValue;
    /**
     * Chained assignment: cachedValue is set to -1 first, then initialValue takes the same value.
     */
    public static Integer initialValue = LiveDiskCleaner.cachedValue = -1;

    public static IKVStore getKvStore() {
        // A null store is not cached, so a call made before the feature core exists retries the
        // lookup on the next call.
        if (kvStore == null) {
            // The app id comes from the IHostAppContext obtained through SharedHolder3 and is
            // passed as a string.
            IFeatureCore featureCore = FeatureCoreFactory.INSTANCE.getFeatureCore(String.valueOf((SharedHolder3.get(IHostAppContext.class)).appId()));
            kvStore = featureCore != null ? featureCore.createKVStore("live_disk_cleanup") : null;
        }

        return kvStore;
    }
}
