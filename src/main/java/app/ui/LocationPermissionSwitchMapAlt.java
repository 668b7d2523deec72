/*
 * Builds one table when the class loads, mapping each LocationPermission ordinal to a case number:
 * none gives 1, coarse gives 2, precise gives 3, and others give 0.
 */
package app.ui;

public final class LocationPermissionSwitchMapAlt {
    public static final int[] $SwitchMap$app$ui$LocationPermission;

    static {
        int[] iArr = new int[LocationPermission.values().length];
        // A missing constant throws NoSuchFieldError, which is caught so the remaining entries
        // still fill.
        try {
            iArr[LocationPermission.NO_PERMISSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LocationPermission.COARSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LocationPermission.PRECISE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LocationPermission = iArr;
    }
}
