/*
 * Fixed lookup from PickTypeV4 ordinal to case number: DAILY_FAST 1, DAILY 2, WEEKLY 3, RECAP 4,
 * REVERSE 5 and ON_THIS_DAY 6, with 0 for any constant not listed.
 */
package app.ui;

/** Ordinal lookup table for a switch over {@link PickTypeV4}. */
public final class PickTypeSwitchMapA {
    public static final int[] $SwitchMap$app$ui$PickTypeV4;

    static {
        // The array is sized by values() at class load, so every ordinal fits; a constant missing
        // at run time just leaves its slot at 0.
        int[] numArr = new int[PickTypeV4.values().length];
        try {
            numArr[PickTypeV4.DAILY_FAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            numArr[PickTypeV4.DAILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            numArr[PickTypeV4.WEEKLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            numArr[PickTypeV4.RECAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            numArr[PickTypeV4.REVERSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            numArr[PickTypeV4.ON_THIS_DAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PickTypeV4 = numArr;
    }
}
