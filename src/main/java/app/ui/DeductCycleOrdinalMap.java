/*
 * Builds, once at class load, a table that maps each DeductCycle ordinal to a fixed case number
 * from 1 (ONE_MONTH) to 7 (WEEKLY), so switch code can branch on stable numbers rather than on
 * ordinals.
 */
package app.ui;

public final class DeductCycleOrdinalMap {
    public static final int[] $SwitchMap$X$DeductCycle;

    static {
        // The table is sized to the enum's constant count, and any slot left unassigned stays 0,
        // which matches no case.
        int[] mapping = new int[DeductCycle.values().length];
        // Each entry has its own try, so a constant missing at run time fails alone and the other
        // entries are still filled.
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
