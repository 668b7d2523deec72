/*
 * Builds a table once, at class load, from each RouteType3 ordinal to a case number: LYNX 1, RN 2,
 * WEB 3, and 0 for NONE and SDUI.
 */
package app.ui;

public final class RouteTypeOrdinalMap {
    public static final int[] $SwitchMap$app$ui$RouteType3;

    static {
        // Each write below catches NoSuchFieldError, so a constant missing at run time leaves its
        // slot at 0 instead of failing class loading.
        int[] iArr = new int[RouteType3.values().length];
        try {
            iArr[RouteType3.LYNX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RouteType3.RN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[RouteType3.WEB.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$RouteType3 = iArr;
    }
}
