package app.ui;

public final class MessageReachReverseInboxGate {
    public final
    static DeferredValue messageReachValue = LazyFactory.create(new MessageReachReverseInboxProvider());
    /**
     * Derived from messageReachValue: positive gives true, zero or negative gives false.
     */
    public final
    static DeferredValue messageReachEnabled = LazyFactory.create(new MessageReachReverseInboxEnabledProvider());
}
