/*
 * Maps each LoadState constant to a case number so a switch can branch on the load state.
 */
package app.ui;

public final class LoadStateSwitchMap {
    public static final int[] $SwitchMap$app$ui$LoadState;

    static {
        // Sized by the enum's length and indexed by ordinal; LOADING through LOC_UNAVAILABLE get 1
        // to 5 in that order, and any other constant stays 0.
        int[] is = new int[LoadState.values().length];
        try {
            is[LoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadState.NO_NETWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadState.EMPTY_DATA.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadState.OTHER_EXCEPTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[LoadState.LOC_UNAVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$LoadState = is;
    }
}
