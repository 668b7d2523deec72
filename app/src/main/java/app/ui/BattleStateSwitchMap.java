/*
 * Builds a static table, indexed by BattleState ordinal, that gives NONE, START, SCORE_CHANGE and
 * SETTLE_END the case numbers 1 to 4; any other ordinal stays 0.
 */
package app.ui;

// Maps BattleState ordinals to switch case indices.
public final class BattleStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$BattleState;

    static {
        int[] ordinals = new int[BattleState.values().length];
        // Each assignment has its own try, so a NoSuchFieldError for one constant leaves only that
        // slot at 0 and the others still get filled.
        try {
            ordinals[BattleState.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BattleState.START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BattleState.SCORE_CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[BattleState.SETTLE_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BattleState = ordinals;
    }
}
