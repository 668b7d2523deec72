/*
 * Builds a table from each CompetitionStatus ordinal to a fixed case number, 1 for START through 6
 * for NONE, so a switch over the status can branch on plain ints. Each assignment has its own try
 * block, so a constant missing at runtime throws NoSuchFieldError, is skipped, and leaves its slot
 * at 0.
 */
package app.ui;

public final class StatusSwitchMap7 {
    public static final int[] $SwitchMap$app$ui$CompetitionStatus;

    static {
        // Sized to the enum's current number of constants, and any slot not assigned below keeps
        // the default 0.
        int[] ordinals = new int[CompetitionStatus.values().length];
        try {
            ordinals[CompetitionStatus.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CompetitionStatus.SETTLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CompetitionStatus.PUNISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CompetitionStatus.DRAW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CompetitionStatus.FINISH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[CompetitionStatus.NONE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$CompetitionStatus = ordinals;
    }
}
