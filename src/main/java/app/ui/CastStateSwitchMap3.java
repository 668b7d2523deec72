/*
 * Table indexed by CastState2 ordinal that assigns case numbers 1 to 4 to RECONNECTING, ERROR,
 * RECONNECT_FAILED and MIRRORING. Every other state stays 0.
 */
package app.ui;

public final class CastStateSwitchMap3 {
    public static final int[] $SwitchMap$X$CastState2;

    static {
        int[] map = new int[CastState2.values().length];
        try {
            map[CastState2.CAST_STATE_RECONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CastState2.CAST_STATE_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CastState2.CAST_STATE_RECONNECT_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CastState2.CAST_STATE_MIRRORING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$CastState2 = map;
    }
}
