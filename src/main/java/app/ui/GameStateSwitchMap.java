/*
 * Three lookup tables from enum ordinal to case number, filled once when the class loads.
 * GameEffectType maps SCORE_EFFECT 1, GAME_MATERIAL 2, GAME_BG_LOTTIE 3 and LAYOUT_RESOURCE 4.
 * GamePhase maps PREPARING 1, PLAYING 2, FINISH 3 and NONE 4. PlayerStatus maps IDLE 1, JOINED 2
 * and READY 3. Any constant not listed keeps 0.
 */
package app.ui;

public final class GameStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$GameEffectType;
    public static final int[] $SwitchMap$app$ui$GamePhase;
    public static final int[] $SwitchMap$app$ui$PlayerStatus;

    static {
        int[] effectTypeMap = new int[GameEffectType.values().length];
        // Each slot is written inside its own try, so a constant missing from the runtime enum
        // throws NoSuchFieldError, is caught, and leaves only that slot at 0.
        try {
            effectTypeMap[GameEffectType.SCORE_EFFECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            effectTypeMap[GameEffectType.GAME_MATERIAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            effectTypeMap[GameEffectType.GAME_BG_LOTTIE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            effectTypeMap[GameEffectType.LAYOUT_RESOURCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GameEffectType = effectTypeMap;
        // Array lengths come from values(), so every ordinal of the enum loaded at runtime is a
        // valid index.
        int[] phaseMap = new int[GamePhase.values().length];
        try {
            phaseMap[GamePhase.PREPARING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[GamePhase.PLAYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[GamePhase.FINISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[GamePhase.NONE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GamePhase = phaseMap;
        int[] statusMap = new int[PlayerStatus.values().length];
        try {
            statusMap[PlayerStatus.IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PlayerStatus.JOINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PlayerStatus.READY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlayerStatus = statusMap;
    }
}
