package app.ui;

public final class KitaGate {
    public final
    static DeferredValue kitaPercent = LazyFactory.create(new KitaPercentProvider());
    /**
     * Derived from kitaPercent: true for 1 or more, false for 0 or below.
     */
    public final
    static DeferredValue kitaEnabled = LazyFactory.create(new KitaEnabledProvider());
}
