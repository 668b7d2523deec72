/*
 * Ordinal-indexed table giving FAILED case 1 and SUCCESS case 2; INIT, REQUESTING and any other
 * constant stay 0, so only finished states get a case number.
 */
package app.ui;

// case numbers for switches over the finished FetchState3 values
public final class FetchStateSwitchMapResult {
    public static final int[] $SwitchMap$app$ui$FetchState3;

    static {
        int[] is = new int[FetchState3.values().length];
        try {
            is[FetchState3.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[FetchState3.SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$FetchState3 = is;
    }
}
