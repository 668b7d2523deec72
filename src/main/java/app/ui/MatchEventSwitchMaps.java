/*
 * Maps each MatchStatus ordinal to a case number: 1 for MATCH_START, 2 for MATCH_END and 0
 * otherwise. A missing constant is caught and leaves 0.
 */
package app.ui;

public final class MatchEventSwitchMaps {
    public static final int[] $SwitchMap$app$ui$MatchStatus;

    static {
        int[] statusMap = new int[MatchStatus.values().length];
        try {
            statusMap[MatchStatus.MATCH_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[MatchStatus.MATCH_END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MatchStatus = statusMap;
    }
}
