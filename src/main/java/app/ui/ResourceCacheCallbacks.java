/*
 * Keeps the weakly held ResourcesCache in step with the device configuration. On a configuration
 * change it finds which fields changed against the stored copy and drops entries that were
 * collected or that depend on those fields, then stores the new configuration. Low memory and any
 * trim level clear every entry.
 */
package app.ui;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.Reference;
import java.util.Iterator;
import java.util.Map;

public final class ResourceCacheCallbacks implements ComponentCallbacks2 {
    public final Configuration configuration;
    public final ResourcesCache cache;

    public ResourceCacheCallbacks(Configuration configuration, ResourcesCache resourcesCache) {
        this.configuration = configuration;
        this.cache = resourcesCache;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // updateFrom writes the changed fields into the stored copy and returns a bitmask of what
        // changed, which each entry is tested against below.
        int updateFrom = this.configuration.updateFrom(configuration);
        Iterator it = this.cache.entries.entrySet().iterator();
        while (true) {
            boolean z = true;
            if (!it.hasNext()) {
                break;
            }
            CachedResource cachedResource = (CachedResource) ((Reference) ((Map.Entry) it.next()).getValue()).get();
            // An entry stays only if its resource is still reachable and its configChanges share
            // no bit with that change mask.
            if (cachedResource != null && !Configuration.needNewResources(updateFrom, cachedResource.configChanges)) {
                z = false;
            }
            if (z) {
                it.remove();
            }
        }
        // setTo makes the stored copy match the new configuration in full, so the next diff starts
        // from it.
        this.configuration.setTo(configuration);
    }

    @Override
    @DeprecatedApi
    public final void onLowMemory() {
        this.cache.entries.clear();
    }

    @Override
    public final void onTrimMemory(int i) {
        this.cache.entries.clear();
    }
}
