/*
 * Built once at class load as an array indexed by ordinal. It holds 1, 2 and 3 for
 * INVALID_POSITION, POSITION_CHANGED and INITIAL_POSITION, and 0 for any other constant.
 */
package app.ui;

// Maps PositionChangeType ordinals to switch case indices.
public final class PositionChangeTypeSwitchMap {
    public static final int[] $SwitchMap$X$PositionChangeType;

    static {
        int[] ordinals = new int[PositionChangeType.values().length];
        // Each store is guarded separately, so a constant missing at run time leaves only its own
        // slot at 0 and does not fail class initialization.
        try {
            ordinals[PositionChangeType.INVALID_POSITION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PositionChangeType.POSITION_CHANGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PositionChangeType.INITIAL_POSITION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$PositionChangeType = ordinals;
    }
}
