/*
 * Lookup table from GamePhase ordinal to case number that gives PREPARING 1 and leaves every other
 * phase at 0.
 */
package app.ui;

public final class PreparingSwitchMap {
    public static final int[] $SwitchMap$app$ui$GamePhase;

    static {
        int[] phaseMap = new int[GamePhase.values().length];
        try {
            phaseMap[GamePhase.PREPARING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GamePhase = phaseMap;
    }
}
