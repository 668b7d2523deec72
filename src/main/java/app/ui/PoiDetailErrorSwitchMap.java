/*
 * Maps MapDetailErrorType ordinals to switch case numbers: NO_INTERNET 1, SOMETHING_WRONG 2, EMPTY
 * 3, FAR_FROM_HOTEL 4. A constant missing at run time is skipped through NoSuchFieldError and
 * stays 0.
 */
package app.ui;

public final class PoiDetailErrorSwitchMap {
    public static final int[] $SwitchMap$app$ui$MapDetailErrorType;
    static {
        final int[] imArray = new int[MapDetailErrorType.values().length];
        try {
            imArray[MapDetailErrorType.NO_INTERNET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[MapDetailErrorType.SOMETHING_WRONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[MapDetailErrorType.EMPTY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[MapDetailErrorType.FAR_FROM_HOTEL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MapDetailErrorType = imArray;
    }
}
