/*
 * Same kind of lookup table as NoneAllowSwitchMap, but it covers only ALLOW (1) and NOT_ALLOW (2).
 * NONE keeps slot 0, so a switch finds no matching case for it.
 */
package app.ui;

/** Switch indices for AllowState constants. */
public final class PermissionSwitchMap {
    public static final int[] $SwitchMap$app$ui$AllowState;

    static {
        int[] mapping = new int[AllowState.values().length];
        // A constant missing at run time is skipped and leaves its slot at 0.
        try {
            mapping[AllowState.ALLOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[AllowState.NOT_ALLOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$AllowState = mapping;
    }
}
