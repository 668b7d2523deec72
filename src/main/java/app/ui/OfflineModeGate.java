package app.ui;

public final class OfflineModeGate {
    /**
     * Callers cast offlineMode.getValue() to Boolean; nothing here unboxes it.
     */
    public final
    static DeferredValue offlineMode = LazyFactory.create(new OfflineModeProvider());
}
