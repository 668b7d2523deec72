/*
 * Holds a lookup table indexed by LowMemoryType ordinal: LOW_JAVA_MEM maps to 1 and every other
 * constant stays 0.
 */
package app.ui;

public final class LowJavaMemSwitchMapB {
    public static final int[] $SwitchMap$app$ui$LowMemoryType;

    static {
        int[] mapping = new int[LowMemoryType.values().length];
        try {
            mapping[LowMemoryType.LOW_JAVA_MEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LowMemoryType = mapping;
    }
}
