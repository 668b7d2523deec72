/*
 * Builds tables from CompetitionStatus and VictoryLapStep ordinals to case numbers for switch
 * statements over those enums. Every assignment catches NoSuchFieldError, so a constant missing at
 * runtime is skipped and its slot stays 0.
 */
package app.ui;

public final class EnumSwitchMaps22 {
    public static final int[] $SwitchMap$app$ui$CompetitionStatus;
    public static final int[] $SwitchMap$app$ui$VictoryLapStep;

    static {
        // START maps to 1, SETTLE to 2, PUNISH to 3 and DRAW to 4; any other status keeps 0.
        int[] statuses = new int[CompetitionStatus.values().length];
        try {
            statuses[CompetitionStatus.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[CompetitionStatus.SETTLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[CompetitionStatus.PUNISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[CompetitionStatus.DRAW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CompetitionStatus = statuses;
        // PERFORMANCE maps to 1, FINAL_CALL to 2 and VICTORY_LAP to 3.
        int[] steps = new int[VictoryLapStep.values().length];
        try {
            steps[VictoryLapStep.PERFORMANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            steps[VictoryLapStep.FINAL_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            steps[VictoryLapStep.VICTORY_LAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$VictoryLapStep = steps;
    }
}
