/*
 * Builds the same table as LeaveReasonMapper at class load: QUIT to 1, RESTART to 2, USER_LEAVE to
 * 3, and all other ordinals to 0.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over {@link CompetitionResult2}.
 */
public final class LeaveReasonMapperB {

    public static final int[] $SwitchMap$app$ui$CompetitionResult2;

    static {
        int[] ordinals = new int[CompetitionResult2.values().length];
        // Each entry has its own try block, so a constant missing at run time leaves only its own
        // slot at 0.
        try {
            ordinals[CompetitionResult2.QUIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompetitionResult2.RESTART.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[CompetitionResult2.USER_LEAVE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CompetitionResult2 = ordinals;
    }
}
