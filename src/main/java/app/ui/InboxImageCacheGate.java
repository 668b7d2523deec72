package app.ui;

public final class InboxImageCacheGate {
    /**
     * Stores only the derived Boolean; the raw setting integer is not exposed.
     */
    public final
    static DeferredValue inboxImageCache = LazyFactory.create(new InboxImageCacheProvider());
}
