/*
 * Builds, once at class load, a table indexed by FetchState3 ordinal that gives INIT through
 * SUCCESS the case numbers 1 to 4.
 */
package app.ui;

// case numbers for switches over every FetchState3 value
public final class FetchStateSwitchMapAll {
    public static final int[] $SwitchMap$app$ui$FetchState3;

    static {
        int[] is = new int[FetchState3.values().length];
        // Each entry has its own try, so a constant missing at runtime throws NoSuchFieldError
        // only for that entry, which keeps the default 0 while the others still fill in.
        try {
            is[FetchState3.INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchState3.REQUESTING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchState3.FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchState3.SUCCESS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FetchState3 = is;
    }
}
