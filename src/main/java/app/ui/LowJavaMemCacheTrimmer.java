/*
 * On a LOW_JAVA_MEM event, calls trimToSize(-1) on two caches of the store service: the one held
 * in its lazy holder, then the fingerprint cache.
 */
package app.ui;

public final class LowJavaMemCacheTrimmer implements MemoryEventListener {
    public final StoryCollectionStoreService owner;

    public LowJavaMemCacheTrimmer(StoryCollectionStoreService storyCollectionStoreService) {
        this.owner = storyCollectionStoreService;
    }

    @Override
    public final void onEvent(MemoryEvent memoryEvent) {
        // The event itself must be non-null; only its level is checked for null.
        LowMemoryType lowMemoryType = memoryEvent.level;
        if (lowMemoryType != null && lowMemoryType == LowMemoryType.LOW_JAVA_MEM) {
            ((LruCache10) owner.cacheLazy.getValue()).trimToSize(-1);
            owner.getFingerprintCache().trimToSize(-1);
        }
    }
}
