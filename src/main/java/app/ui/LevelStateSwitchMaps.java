/*
 * Lookup tables for switch statements over GuestMonitorLevel and LinkMicState. Each array has one
 * slot per enum constant, is indexed by that constant's ordinal and holds a case number, with 0
 * for constants not listed. In the level table only BAD (1) and VERY_BAD (2) are set.
 */
package app.ui;

public final class LevelStateSwitchMaps {
    public static final int[] $SwitchMap$app$ui$GuestMonitorLevel;
    public static final int[] $SwitchMap$app$ui$LinkMicState;

    static {
        int[] levelMap = new int[GuestMonitorLevel.values().length];
        try {
            // Each assignment sits in its own try, so a constant missing at run time throws
            // NoSuchFieldError, which is swallowed; that slot stays 0 while the others are still
            // filled.
            levelMap[GuestMonitorLevel.BAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            levelMap[GuestMonitorLevel.VERY_BAD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$GuestMonitorLevel = levelMap;
        // LinkMicState cases are numbered 1 to 6 in the order IDLE, INIT, PREPARING, JOINED,
        // LINKED, PAUSE.
        int[] stateMap = new int[LinkMicState.values().length];
        try {
            stateMap[LinkMicState.STATE_IDLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[LinkMicState.STATE_INIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[LinkMicState.STATE_PREPARING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[LinkMicState.STATE_JOINED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[LinkMicState.STATE_LINKED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            stateMap[LinkMicState.STATE_PAUSE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LinkMicState = stateMap;
    }
}
