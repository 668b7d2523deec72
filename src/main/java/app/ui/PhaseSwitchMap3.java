/*
 * Two ordinal-to-case tables built at class load. GamePhase maps PREPARING 1, PLAYING 2 and FINISH
 * 3. PlayerStatus maps READY 1, JOINED 2 and IDLE 3. Every other constant stays 0. The
 * PlayerStatus numbering differs from GameStateSwitchMap, so a case number means something only to
 * code that reads this particular table.
 */
package app.ui;

public final class PhaseSwitchMap3 {
    public static final int[] $SwitchMap$app$ui$GamePhase;
    public static final int[] $SwitchMap$app$ui$PlayerStatus;

    static {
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
        $SwitchMap$app$ui$GamePhase = phaseMap;
        int[] statusMap = new int[PlayerStatus.values().length];
        try {
            statusMap[PlayerStatus.READY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PlayerStatus.JOINED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusMap[PlayerStatus.IDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PlayerStatus = statusMap;
    }
}
