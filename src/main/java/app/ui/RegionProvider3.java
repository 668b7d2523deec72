/*
 * Base for a region source identified by a key. notifyRegionUpdated works only after RegionStore
 * is initialized. It takes the provider registered under this key in the RegionManager, stores
 * that provider's region info under the key and passes it to every region listener.
 */
package app.ui;

import com.bytedance.i18n.region.RegionManager;

import java.util.LinkedHashMap;

public abstract class RegionProvider3 {
    public abstract Region2 getRegionInfo();

    public abstract String getRegionKey();

    public final void notifyRegionUpdated() {
        RegionStore regionStore = RegionStore.INSTANCE;
        String regionKey = getRegionKey();
        if (RegionStore.isInitialized()) {
            RegionManager regionManager = RegionStore.regionManager;
            if (regionManager == null) {
                regionManager = null;
            }
            RegionProvider3 regionProvider3 = regionManager.regionCaches.get(regionKey);
            // With no provider registered under the key, nothing is stored or reported; calls made
            // before initialization are dropped the same way.
            if (regionProvider3 != null) {
                Region2 regionInfo = regionProvider3.getRegionInfo();
                ((LinkedHashMap) regionManager.regionStore).get(regionKey);
                regionManager.regionStore.put(regionKey, regionInfo);
                for (RegionListener2 regionListener2 : regionManager.regionListeners) {
                    regionListener2.onRegionChanged(regionKey, regionInfo);
                }
            }
        }
    }
}
