/*
 * Table from ImModeKind ordinals to case labels Im 1, Recharge 2 and Rts 3; slots of constants not
 * listed keep 0.
 */
package app.ui;

public final class ChannelBizTypeSwitchMap {
    public static final int[] ordinalMap = new int[ImModeKind.values().length];

    static {
        // A NoSuchFieldError, raised when the constant is absent at run time, is swallowed so
        // class setup still completes.
        try {
            ordinalMap[ImModeKind.Im.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ordinalMap[ImModeKind.Recharge.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ordinalMap[ImModeKind.Rts.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
