/*
 * Builds a table from each GuessState ordinal to a fixed case number, from ONGOING at 1 to IDLE at
 * 6, for switching on the state. Each entry sits in its own try block. A constant missing at run
 * time throws NoSuchFieldError, which is caught and leaves that slot 0 while the other entries
 * still fill in.
 */
package app.ui;

public final class GuessStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[GuessState.values().length];
        try {
            mapping[GuessState.ONGOING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GuessState.AWAITING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GuessState.ALL_RESOLVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GuessState.LONG_LIVING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GuessState.ONE_SETTLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GuessState.IDLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
