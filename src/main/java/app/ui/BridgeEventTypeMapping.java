/*
 * Maps TraceType ordinals to case numbers: only EVENT gets 1, and every other constant stays 0.
 */
package app.ui;

// Ordinal lookup table for switches over TraceType.
public final class BridgeEventTypeMapping {
    public static final int[] $SwitchMap$app$ui$TraceType;

    static {
        int[] iArr = new int[TraceType.values().length];
        try {
            iArr[TraceType.EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TraceType = iArr;
    }
}
