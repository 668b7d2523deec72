/*
 * Table from each CaseMode ordinal to a switch case number: ALL_UPPER 1, ALL_LOWER 2, CAPITALIZE
 * 3, and 0 for any other constant.
 */
package app.ui;

public final class CaseModeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[CaseMode.values().length];
        try {
            // Each entry is set in its own try block, so an enum constant missing at runtime
            // leaves its slot at 0 instead of failing class initialization.
            mapping[CaseMode.ALL_UPPER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CaseMode.ALL_LOWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[CaseMode.CAPITALIZE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
