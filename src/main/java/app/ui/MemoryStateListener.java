/*
 * Reacts to memory events on behalf of a SkylightLiveStore. A LOW_JAVA_MEM event empties the
 * store's fingerprint cache while holding the store's cacheLock and then logs the size left.
 * Events with a null level or any other level do nothing.
 */
package app.ui;

public final class MemoryStateListener implements MemoryEventListener {

    public final SkylightLiveStore store;

    public MemoryStateListener(SkylightLiveStore skylightLiveStore) {
        this.store = skylightLiveStore;
    }

    @Override
    public final void onEvent(MemoryEvent memoryEvent) {
        LowMemoryType lowMemoryType = memoryEvent.level;
        if (lowMemoryType != null) {
            switch (lowMemoryType) {
                case LOW_JAVA_MEM: {
                    SkylightLiveStore skylightLiveStore = this.store;
                    // Trimming and reading the size under cacheLock keeps them from interleaving
                    // with other code that synchronizes on the same lock.
                    synchronized (skylightLiveStore.cacheLock) {
                        // Drop every cached fingerprint when the Java heap runs low
                        ((MemoryCache) skylightLiveStore.fingerprintCache.getValue()).trimToSize(-1);
                        // The size is read after the trim, so the log shows how many entries
                        // remain.
                        int size = ((MemoryCache) skylightLiveStore.fingerprintCache.getValue()).size();
                        int regionValue = OptimizerHelper.blackDenseRegionValue;
                        Logger3.logInfo("SkylightLiveStoreServiceImpl", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("watchMemoryState, evict fingerprint cache(").append(size).append(')')));
                    }
                    return;
                }
                default:
                    break;
            }
        }
    }
}
