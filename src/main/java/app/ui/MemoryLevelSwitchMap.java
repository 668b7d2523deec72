/*
 * Lookup table from MemoryLevel ordinal to 1 for LOW_JAVA_MEM and 2 for LOW_PHYSICAL_MEM, with 0
 * for any other constant.
 */
package app.ui;

public final class MemoryLevelSwitchMap {
    public static final int[] $SwitchMap$app$ui$MemoryLevel;

    static {
        int[] iArr = new int[MemoryLevel.values().length];
        try {
            iArr[MemoryLevel.LOW_JAVA_MEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MemoryLevel.LOW_PHYSICAL_MEM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MemoryLevel = iArr;
    }
}
