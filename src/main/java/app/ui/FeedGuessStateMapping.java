/*
 * Builds a table from each FeedGuessState ordinal to a fixed case number, from ONGOING at 1 to
 * IDLE at 6, for switching on the state. Each entry is set in its own try block. A constant
 * missing at run time throws NoSuchFieldError, which is caught and leaves that slot 0 while the
 * other entries still fill in.
 */
package app.ui;

public final class FeedGuessStateMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[FeedGuessState.values().length];
        try {
            mapping[FeedGuessState.ONGOING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedGuessState.AWAITING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedGuessState.ALL_RESOLVED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedGuessState.LONG_LIVING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedGuessState.ONE_SETTLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[FeedGuessState.IDLE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
