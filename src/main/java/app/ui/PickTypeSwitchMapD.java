/*
 * Lookup from PickTypeV4 ordinal to case number that covers only WEEKLY (1) and ON_THIS_DAY (2);
 * every other constant maps to 0.
 */
package app.ui;

/** Ordinal lookup table for a switch over {@link PickTypeV4}. */
public final class PickTypeSwitchMapD {
    public static final int[] $SwitchMap$app$ui$PickTypeV4;

    static {
        int[] numArr = new int[PickTypeV4.values().length];
        try {
            numArr[PickTypeV4.WEEKLY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            numArr[PickTypeV4.ON_THIS_DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PickTypeV4 = numArr;
    }
}
