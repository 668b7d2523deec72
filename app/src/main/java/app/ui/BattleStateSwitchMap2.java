/*
 * Builds, once at class load, an array indexed by BattleState ordinal that gives MATCH_START 1,
 * PUNISH_START 2, DRAW 3 and MATCH_END 4, while every other state stays 0.
 */
package app.ui;

// Maps BattleState ordinals to switch case indices.
public final class BattleStateSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$BattleState;

    static {
        int[] mapping = new int[BattleState.values().length];
        // If a constant is missing at runtime, the NoSuchFieldError is swallowed and its slot
        // stays 0.
        try {
            mapping[BattleState.MATCH_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BattleState.PUNISH_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BattleState.DRAW.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BattleState.MATCH_END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$BattleState = mapping;
    }
}
