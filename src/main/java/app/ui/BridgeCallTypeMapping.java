/*
 * Maps TraceType ordinals to case numbers: METHOD gives 1, EVENT gives 2, and any other constant
 * gives 0.
 */
package app.ui;

// Ordinal lookup table for switches over TraceType.
public final class BridgeCallTypeMapping {
    public static final int[] $SwitchMap$app$ui$TraceType;

    static {
        int[] iArr = new int[TraceType.values().length];
        // A constant missing at runtime throws NoSuchFieldError, which leaves its slot at 0.
        try {
            iArr[TraceType.METHOD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[TraceType.EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TraceType = iArr;
    }
}
