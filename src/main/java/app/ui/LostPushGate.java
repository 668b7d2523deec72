package app.ui;

public final class LostPushGate {
    /**
     * Holds a Boolean; callers cast getValue() themselves because no accessor exists.
     */
    public final
    static DeferredValue lostPushEnabled = LazyFactory.create(new LostPushEnableProvider());
}
