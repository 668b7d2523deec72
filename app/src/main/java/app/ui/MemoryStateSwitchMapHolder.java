/*
 * Builds a table indexed by LowMemoryType ordinal that maps LOW_JAVA_MEM to case 1 and leaves
 * every other slot at 0.
 */
package app.ui;

public final class MemoryStateSwitchMapHolder {

    public static final int[] $SwitchMap$app$ui$LowMemoryType;

    static {
        int[] values = new int[LowMemoryType.values().length];
        // If the constant is missing at run time, NoSuchFieldError is swallowed and its slot stays
        // 0.
        try {
            values[LowMemoryType.LOW_JAVA_MEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LowMemoryType = values;
    }
}
