/*
 * Builds a table from each LiveType ordinal to a switch case number, NO_LIVE through LIVE_V3
 * taking 1 to 6 in order; slots for any other constant stay 0.
 */
package app.ui;

public final class LiveTypeMapping {
    public static final int[] $SwitchMap$app$ui$LiveType;

    static {
        int[] ordinals = new int[LiveType.values().length];
        // Each entry has its own try, so a constant absent at runtime raises NoSuchFieldError,
        // keeps its slot at 0, and the remaining entries are still filled.
        try {
            ordinals[LiveType.NO_LIVE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveType.NO_LIVE_NEW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveType.LIVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveType.LIVE_V1.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveType.LIVE_V2.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LiveType.LIVE_V3.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LiveType = ordinals;
    }
}
