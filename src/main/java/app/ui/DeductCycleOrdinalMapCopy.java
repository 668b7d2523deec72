/*
 * Fills, at class load, a table that maps each DeductCycle ordinal to case numbers 1 through 7 in
 * the listed order, ONE_MONTH first and WEEKLY last, for switch code that branches on those
 * numbers.
 */
package app.ui;

public final class DeductCycleOrdinalMapCopy {
    public static final int[] $SwitchMap$X$DeductCycle;

    static {
        // Its length equals the number of enum constants, and an ordinal with no assignment keeps
        // the default 0.
        int[] mapping = new int[DeductCycle.values().length];
        // Separate try blocks mean a NoSuchFieldError for one constant skips only that slot.
        try {
            mapping[DeductCycle.DEDUCT_CYCLE_ONE_MONTH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeductCycle.DEDUCT_CYCLE_MONTHLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeductCycle.DEDUCT_CYCLE_BIMONTHLY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeductCycle.DEDUCT_CYCLE_QUARTERLY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeductCycle.DEDUCT_CYCLE_SEMIANNUALLY.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeductCycle.DEDUCT_CYCLE_ANNUALLY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DeductCycle.DEDUCT_CYCLE_WEEKLY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$DeductCycle = mapping;
    }
}
