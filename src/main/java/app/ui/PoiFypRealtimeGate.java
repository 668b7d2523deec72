package app.ui;

public final class PoiFypRealtimeGate {
    public final
    static DeferredValue poiFypRealtime = LazyFactory.create(new PoiFypRealtimeProvider());

    public static boolean isPoiFypRealtimeEnabled() {
        // Exact match, not a threshold, so a value of 2 returns false.
        return ((Number) poiFypRealtime.getValue()).intValue() == 1;
    }
}
