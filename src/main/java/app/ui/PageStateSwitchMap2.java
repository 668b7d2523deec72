/*
 * Builds a switch table from PageState ordinals to case numbers 1 through 5. It covers the
 * incomplete and complete list states and the full-screen loading, auth and retry states.
 */
package app.ui;

// Ordinal lookup table for switches over PageState
public final class PageStateSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$PageState;

    static {
        // There is one slot per PageState constant, and any state not assigned below keeps 0. A
        // constant missing at run time raises NoSuchFieldError, which is caught so that only its
        // entry stays unset.
        int[] ordinals = new int[PageState.values().length];
        try {
            ordinals[PageState.MUF_INCOMPLETE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PageState.MUF_COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PageState.FULL_SCREEN_LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PageState.FULL_SCREEN_AUTH_PAGE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            ordinals[PageState.FULL_SCREEN_RETRY.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$PageState = ordinals;
    }
}
