/*
 * Builds a table from ErrorType6 ordinals to case numbers 1 to 5 in the order listed, so
 * REFRESH_SAME maps to 3; any constant not listed keeps 0.
 */
package app.ui;

public final class ErrorTypeSwitchMap3 {

    public static final int[] $SwitchMap$app$ui$ErrorType6;

    static {
        int[] switchMap = new int[ErrorType6.values().length];
        // Each entry catches NoSuchFieldError on its own, so a constant absent at run time leaves
        // only its slot 0 and does not stop the static initializer.
        try {
            switchMap[ErrorType6.FETCH_CATEGORY_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ErrorType6.FETCH_TEMPLATE_ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ErrorType6.REFRESH_SAME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ErrorType6.REFRESH_TEMPLATES_ERROR.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[ErrorType6.LOAD_MORE_TEMPLATES_ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$ErrorType6 = switchMap;
    }
}
