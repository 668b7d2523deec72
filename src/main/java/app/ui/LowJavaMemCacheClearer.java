/*
 * Memory listener that, on a LOW_JAVA_MEM event, calls trimToSize(-1) on the story group cache
 * while holding that cache's monitor; null events, null levels and other levels do nothing.
 */
package app.ui;

public final class LowJavaMemCacheClearer implements MemoryEventListener {
    public final StoryGroupCache cache;

    public LowJavaMemCacheClearer(StoryGroupCache storyGroupCache) {
        this.cache = storyGroupCache;
    }

    @Override
    public final void onEvent(MemoryEvent memoryEvent) {
        if (memoryEvent != null) {
            LowMemoryType lowMemoryType = memoryEvent.level;
            if (lowMemoryType != null && lowMemoryType == LowMemoryType.LOW_JAVA_MEM) {
                LruCache10 groupCache = cache.getGroupCache();
                StoryGroupCache storyGroupCache = cache;
                // Locking the cache object keeps the trim from interleaving with other code that
                // synchronizes on the same instance.
                synchronized (groupCache) {
                    storyGroupCache.getGroupCache().trimToSize(-1);
                }
            }
        }
    }
}
