/*
 * Fills a static table once, when the class loads. The table is sized to the full status count, so
 * a lookup by any status ordinal stays in range, and statuses not listed read as 0.
 */
package app.ui;

// Switch case indexes for START, START_FINAL_CALL, SETTLE and PUNISH, keyed by ordinal.
public final class StartFinalCallSettlePunishMapping {
    public static final int[] $SwitchMap$app$ui$CompetitionStatus;

    static {
        int[] map = new int[CompetitionStatus.values().length];
        // Each assignment is guarded on its own: if a constant is missing at runtime, the
        // NoSuchFieldError is swallowed and only that slot stays 0.
        try {
            map[CompetitionStatus.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CompetitionStatus.START_FINAL_CALL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CompetitionStatus.SETTLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[CompetitionStatus.PUNISH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CompetitionStatus = map;
    }
}
