package app.ui;

public final class EntryScenarioSwitchMap {
    // Indexed by ordinal: REGISTRATION -> 1, EXISTING -> 3, EDIT -> 2
    public static final int[] mapping = new int[]{1, 3, 2};
}
