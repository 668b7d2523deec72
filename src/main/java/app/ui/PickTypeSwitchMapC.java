/*
 * Lookup from PickTypeV4 ordinal to case number with the same numbering as PickTypeSwitchMapA:
 * DAILY_FAST 1, DAILY 2, WEEKLY 3, RECAP 4, REVERSE 5, ON_THIS_DAY 6.
 */
package app.ui;

/** Ordinal lookup table for a switch over {@link PickTypeV4}. */
public final class PickTypeSwitchMapC {
    public static final int[] $SwitchMap$app$ui$PickTypeV4;

    static {
        // Every slot starts at 0, which any constant not listed below keeps.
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
            iArr[PickTypeV4.RECAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PickTypeV4.REVERSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[PickTypeV4.ON_THIS_DAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PickTypeV4 = iArr;
    }
}
