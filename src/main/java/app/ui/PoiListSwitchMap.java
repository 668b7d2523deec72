/*
 * Maps MapDetailSheetType ordinals to switch case numbers: CARD_VIEW 1, POI_LIST_FIVE_SHEET 2,
 * POI_LIST_THREE_SHEET 3. Unlisted or missing constants stay 0.
 */
package app.ui;

public final class PoiListSwitchMap {
    public static final int[] $SwitchMap$app$ui$MapDetailSheetType;
    static {
        final int[] imArray = new int[MapDetailSheetType.values().length];
        try {
            imArray[MapDetailSheetType.CARD_VIEW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[MapDetailSheetType.POI_LIST_FIVE_SHEET.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[MapDetailSheetType.POI_LIST_THREE_SHEET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MapDetailSheetType = imArray;
    }
}
