/*
 * Ordinal-to-case table like the full map but without TOP_VIDEOS: cases 1 to 4, with every other
 * constant left at 0.
 */
package app.ui;

public final class HeaderTypeSwitchMapNoVideo {

    public static final int[] $SwitchMap$app$ui$HeaderType;

    static {
        // The array length follows the enum's size, so every ordinal has a slot.
        int[] switchMap = new int[HeaderType.values().length];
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
        $SwitchMap$app$ui$HeaderType = switchMap;
    }
}
