/*
 * Builds a table from MapModeErrorType ordinals to switch case numbers 1 to 4. A constant missing
 * at run time is skipped through NoSuchFieldError and, like any unlisted one, maps to 0.
 */
package app.ui;

public final class MapModeErrorTypeSwitchMap {
    public static final int[] $SwitchMap$app$ui$MapModeErrorType;
    static {
        final int[] imArray = new int[MapModeErrorType.values().length];
        try {
            imArray[MapModeErrorType.NO_INTERNET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[MapModeErrorType.SOMETHING_WRONG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[MapModeErrorType.SEE_MORE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            imArray[MapModeErrorType.RETURN_TO.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MapModeErrorType = imArray;
    }
}
