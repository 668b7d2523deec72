/*
 * Lookup table from each GamePhase ordinal to a fixed code, PREPARING 1 through NONE 4, where any
 * phase not listed reads 0.
 */
package app.ui;

public final class GamePhaseSwitchMap3 {
    public static final int[] MAP = new int[GamePhase.values().length];

    static {
        MAP[GamePhase.PREPARING.ordinal()] = 1;
        MAP[GamePhase.PLAYING.ordinal()] = 2;
        MAP[GamePhase.FINISH.ordinal()] = 3;
        MAP[GamePhase.NONE.ordinal()] = 4;
    }
}
