package app.ui;

public final class EntryScenarioSwitchMapAlt {

    // Indexed by ordinal: REGISTRATION -> 2, EXISTING -> 1, EDIT -> 3
    public static final int[] mapping = new int[]{2, 1, 3};
}
