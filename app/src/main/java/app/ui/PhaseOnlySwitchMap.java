/*
 * Lookup table from GamePhase ordinal to case number, built once at class load: PREPARING 1,
 * PLAYING 2, FINISH 3, and 0 for any other phase.
 */
package app.ui;

public final class PhaseOnlySwitchMap {
    public static final int[] $SwitchMap$app$ui$GamePhase;

    static {
        int[] phaseMap = new int[GamePhase.values().length];
        // Each write sits in its own try, so a constant missing from the runtime GamePhase throws
        // NoSuchFieldError, is caught, and leaves only that slot at 0.
        try {
            phaseMap[GamePhase.PREPARING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[GamePhase.PLAYING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            phaseMap[GamePhase.FINISH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GamePhase = phaseMap;
    }
}
