/*
 * Static helpers for player network data. One returns the effective connection type from the
 * network state service. The other reads a float once from a bundle provider and keeps it in a
 * static field for later calls.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.network.spi.INetworkStateService;

public class PlayerNetworkHelper {
    public static final PlayerNetworkHelper instance = new PlayerNetworkHelper();

    /**
     * Float.MIN_VALUE marks the not-yet-read state. Any stored result replaces it, so later calls
     * skip the bundle lookup.
     */
    public static float cachedValue = Float.MIN_VALUE;

    public static int getNetworkType() {
        // The service is looked up on every call; nothing is cached here.
        return ServiceManager.get().getService(INetworkStateService.class).getEffectiveConnectionType();
    }

    // Reads the value from the bundle provider once and caches it
    public static float getCachedValue() {
        if (cachedValue == Float.MIN_VALUE) {
            BundleValueProvider provider = BundleProviderRegistry.getInstance().getProvider(AppContextHolder.context);
            BundleKey[] keys = {BundleKey.FLOAT_ENTRY};
            BundleKey key = keys[0];
            Bundle bundle = new Bundle();
            // With no provider the bundle stays empty, so the lookup below finds nothing.
            if (provider != null) provider.fillBundle(keys, bundle);
            Object result = null;
            try {
                result = bundle.get(key.keyName);
            } catch (Exception | OutOfMemoryError e) {
                // falls back to the default below
            }
            // A missing provider, a missing or non-Float entry, or a caught error all store 0F.
            cachedValue = (result instanceof Float) ? (Float) result : 0F;
        }
        return cachedValue;
    }
}
