/*
 * Builds a table, once when the class loads, that maps InviteSource ordinals to case numbers 1 to
 * 3 for the three battle-info sources; every other source keeps 0.
 */
package app.ui;

// Ordinal lookup table for switches over InviteSource
public final class BattleInfoEventSwitchMap {
    public static final int[] $SwitchMap$app$ui$InviteSource;

    static {
        int[] inviteSources = new int[InviteSource.values().length];
        // Each constant gets its own try block, so a NoSuchFieldError for one constant that the
        // loaded enum lacks leaves only that slot at 0.
        try {
            inviteSources[InviteSource.BATTLE_INFO_SCENE_FINISH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.BATTLE_INFO_SCENE_TASK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            inviteSources[InviteSource.AUDIENCE_BATTLE_INFO_ROOM_ENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$InviteSource = inviteSources;
    }
}
