/*
 * Maps each PermissionState ordinal to a switch case number; only GRANTED gets 1, and every other
 * ordinal stays 0.
 */
package app.ui;

public final class PermissionStateSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] iArr = new int[PermissionState.values().length];
        try {
            iArr[PermissionState.GRANTED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
