/*
 * Holds a table from each LinkConnectionState ordinal to a case number, from Close as 1 through
 * Linked as 5, for switch statements over that enum.
 */
package app.ui;

public final class LinkStateSwitchMap {
    // Maps each LinkConnectionState ordinal to its switch case index.
    public static final int[] $SwitchMap$X$LinkConnectionState;

    static {
        // Sized to the enum's current constant count, so any ordinal not assigned below keeps 0.
        // Each store catches NoSuchFieldError, so a constant absent at run time leaves its slot at
        // 0 rather than failing class initialization.
        int[] mapping = new int[LinkConnectionState.values().length];
        try {
            mapping[LinkConnectionState.Close.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LinkConnectionState.Idle.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LinkConnectionState.Wait.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LinkConnectionState.Connecting.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[LinkConnectionState.Linked.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$X$LinkConnectionState = mapping;
    }
}
