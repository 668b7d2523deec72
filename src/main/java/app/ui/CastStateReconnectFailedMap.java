/*
 * Table indexed by CastState2 ordinal, where CAST_STATE_RECONNECT_FAILED maps to 1 and every other
 * state stays 0.
 */
package app.ui;

public final class CastStateReconnectFailedMap {
    public static final int[] $SwitchMap$X$CastState2;

    static {
        int[] map = new int[CastState2.values().length];
        try {
            map[CastState2.CAST_STATE_RECONNECT_FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$CastState2 = map;
    }
}
