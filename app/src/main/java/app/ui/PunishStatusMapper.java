/*
 * Builds a table at class load that maps each CompetitionStatus ordinal to a case number: PUNISH
 * to 1, NONE to 2, FINISH to 3, and any other constant to 0.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over {@link CompetitionStatus}.
 */
public final class PunishStatusMapper {

    public static final int[] $SwitchMap$app$ui$CompetitionStatus;

    static {
        int[] ordinals = new int[CompetitionStatus.values().length];
        // Each entry has its own try block, so a constant missing at run time leaves only its own
        // slot at 0 and the other entries are still filled.
        try {
            ordinals[CompetitionStatus.PUNISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompetitionStatus.NONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompetitionStatus.FINISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CompetitionStatus = ordinals;
    }
}
