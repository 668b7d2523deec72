/*
 * Builds a PageType12 ordinal-to-case table at class load; here SUGGEST is 1, RESULT 2 and SUG 3,
 * unlike the numbering in EnumSwitchMaps5.
 */
package app.ui;

public final class PageTypeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$PageType12;

    static {
        int[] pageTypeMap = new int[PageType12.values().length];
        try {
            pageTypeMap[PageType12.SUGGEST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypeMap[PageType12.RESULT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            pageTypeMap[PageType12.SUG.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageType12 = pageTypeMap;
    }
}
