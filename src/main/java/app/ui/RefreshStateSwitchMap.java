/*
 * Ordinal-to-case table over AnchorPosition: START maps to 1 and END to 2. Any other position, or
 * a constant missing at runtime, stays 0.
 */
package app.ui;

public final class RefreshStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[AnchorPosition.values().length];
        try {
            mapping[AnchorPosition.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AnchorPosition.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
