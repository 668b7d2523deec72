/*
 * Base for caches whose initialize and markUsed do nothing. isEnabled returns the always-true
 * enabled field, and pending eviction stats are always zero entries and zero bytes.
 */
package app.ui;

import kotlin.Pair;

public abstract class AbstractNoopDiskCache extends BaseDiskCache {
    public final boolean enabled = true;

    public AbstractNoopDiskCache(CacheSettings3 settings) {
        super(settings);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void markUsed(CacheEntry23 entry) {
    }

    @Override
    public final Pair<Integer, Long> getPendingEvictionStats() {
        return new Pair<Integer, Long>(0, 0L);
    }
}
