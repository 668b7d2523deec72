package app.ui;

/**
 * Builds a table indexed by LowMemoryType ordinal that maps LOW_JAVA_MEM to 1 and LOW_PHYSICAL_MEM
 * to 2, leaving all other slots at 0.
 */
public final class MemoryStateSwitchMapHolderExt {

    public static final int[] $SwitchMap$app$ui$LowMemoryType;

    static {
        int[] values = new int[LowMemoryType.values().length];
        try {
            values[LowMemoryType.LOW_JAVA_MEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        // Each constant has its own try block, so a missing one leaves only its own slot at 0.
        try {
            values[LowMemoryType.LOW_PHYSICAL_MEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LowMemoryType = values;
    }
}
