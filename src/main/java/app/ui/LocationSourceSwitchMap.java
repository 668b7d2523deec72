/*
 * Builds one table when the class loads, mapping each LocationSource ordinal to a case number: GPS
 * gives 1, PROMOTE_PRECISE gives 2, and any other constant gives 0.
 */
package app.ui;

final public class LocationSourceSwitchMap {
    public static final int[] $SwitchMap$app$ui$LocationSource;

    static {
        int[] iArr = new int[LocationSource.values().length];
        try {
            iArr[LocationSource.GPS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[LocationSource.PROMOTE_PRECISE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$LocationSource = iArr;
    }
}
