package app.ui;

// Reacts to low-memory watchdog events by clearing in-memory caches
public final class MemoryWatchdogListener implements MemoryEventListener {

    public final CommentCacheHolder cacheHolder;

    public MemoryWatchdogListener(CommentCacheHolder cacheHolder) {
        this.cacheHolder = cacheHolder;
    }

    @Override
    public final void onEvent(MemoryEvent event) {
        // Null events and events without a type are ignored.
        if (event == null || event.type == null) {
            return;
        }
        switch (event.type) {
            case LOW_JAVA_MEM:
                // Clear the comment cache
                FriendsLogger.info("memory-watchdog", "releaseMemoryASAP");

                // The size is logged before the clear, so it records how many entries are dropped.
                FriendsLogger.info("commentCache", StringBuilderUtils.toStringAndRecycle(
                        StringBuilderUtils.newBuilder().append("clear comment cache, size: ").append(LazyMapHolder.getMap().size())));
                LazyMapHolder.getMap().clear();

                AbTestManager.INSTANCE.onLowMemory();
                break;
            // Every other event type does nothing.
            default:
                break;
        }
    }
}
