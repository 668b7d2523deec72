/*
 * Reports the feature as on only when the lazily read integer equals exactly 1; 0, 2 and others
 * give false.
 */
package app.ui;


import kotlin.Lazy;
public final class PoiFypRealtimeGate {
    public final
    static Lazy poiFypRealtime = LazyFactory.create(new PoiFypRealtimeProvider());

    public static boolean isPoiFypRealtimeEnabled() {
        return ((Number) poiFypRealtime.getValue()).intValue() == 1;
    }
}
