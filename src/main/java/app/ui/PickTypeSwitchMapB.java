/*
 * Lookup from PickTypeV4 ordinal to case number that puts ON_THIS_DAY before RECAP and REVERSE:
 * DAILY_FAST 1, DAILY 2, WEEKLY 3, ON_THIS_DAY 4, RECAP 5, REVERSE 6.
 */
package app.ui;

/** Ordinal lookup table for a switch over {@link PickTypeV4}. */
public final class PickTypeSwitchMapB {
    public static final int[] $SwitchMap$app$ui$PickTypeV4;

    static {
        int[] iArr = new int[PickTypeV4.values().length];
        try {
            iArr[PickTypeV4.DAILY_FAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PickTypeV4.DAILY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PickTypeV4.WEEKLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // Each assignment sits in its own try, so one constant missing at run time does not
            // stop the others being filled.
            iArr[PickTypeV4.ON_THIS_DAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PickTypeV4.RECAP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PickTypeV4.REVERSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PickTypeV4 = iArr;
    }
}
