package app.ui;

public final class HitDumpHprofGate {
    /**
     * Holds a Boolean, so callers must cast getValue() before unboxing it.
     */
    public final
    static DeferredValue hitDumpHprof = LazyFactory.create(new HitDumpHprofProvider());
}
