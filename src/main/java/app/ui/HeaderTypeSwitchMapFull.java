/*
 * Maps each HeaderType constant's ordinal to a case number from 1 to 5 for switch statements;
 * constants not listed stay 0.
 */
package app.ui;

public final class HeaderTypeSwitchMapFull {

    public static final int[] $SwitchMap$app$ui$HeaderType;

    static {
        int[] switchMap = new int[HeaderType.values().length];
        // Each entry is guarded, so a constant missing at runtime raises NoSuchFieldError and
        // leaves its slot at 0 instead of failing class setup.
        try {
            switchMap[HeaderType.IMAGE_HEADER_V1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[HeaderType.IMAGE_HEADER_V2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[HeaderType.GALLERY_HEADER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[HeaderType.TOP_MAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[HeaderType.TOP_VIDEOS.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$HeaderType = switchMap;
    }
}
