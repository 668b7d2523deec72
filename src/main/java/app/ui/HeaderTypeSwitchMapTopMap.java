/*
 * Ordinal-to-case table for three header types, with unlisted constants left at 0.
 */
package app.ui;

public final class HeaderTypeSwitchMapTopMap {

    public static final int[] $SwitchMap$app$ui$HeaderType;

    static {
        int[] switchMap = new int[HeaderType.values().length];
        try {
            switchMap[HeaderType.IMAGE_HEADER_V1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[HeaderType.IMAGE_HEADER_V2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // TOP_MAP gets case 3 here, whereas the other two tables give it 4.
        try {
            switchMap[HeaderType.TOP_MAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$HeaderType = switchMap;
    }
}
