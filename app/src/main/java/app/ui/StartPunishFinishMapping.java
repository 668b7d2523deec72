/*
 * Works like the four-case table, with START=1, PUNISH=2 and FINISH=3. The array covers every
 * status, so SETTLE and all other statuses read as 0.
 */
package app.ui;

// Switch case indexes for START, PUNISH and FINISH, keyed by ordinal.
public final class StartPunishFinishMapping {
    public static final int[] $SwitchMap$app$ui$CompetitionStatus;

    static {
        int[] map = new int[CompetitionStatus.values().length];
        try {
            map[CompetitionStatus.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CompetitionStatus.PUNISH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CompetitionStatus.FINISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$CompetitionStatus = map;
    }
}
