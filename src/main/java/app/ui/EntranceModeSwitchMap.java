/*
 * The table is filled once at class load: HIDE gets 1, ENTRANCE 2 and CAPTURE 3. Any other
 * constant keeps the default 0, and a constant that is missing at run time is skipped through
 * NoSuchFieldError.
 */
package app.ui;

// Maps EntranceMode ordinals to switch case numbers.
public final class EntranceModeSwitchMap {
    public static final int[] $SwitchMap$app$ui$EntranceMode;

    static {
        int[] is = new int[EntranceMode.values().length];
        try {
            is[EntranceMode.HIDE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[EntranceMode.ENTRANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[EntranceMode.CAPTURE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$EntranceMode = is;
    }
}
