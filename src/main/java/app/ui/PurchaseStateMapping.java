/*
 * Maps each UrlLessRequestState ordinal to case number 1, 2 or 3 for start, success and failure,
 * with other ordinals left 0. Each assignment is guarded, so a constant missing at run time leaves
 * its slot 0 instead of failing class initialization.
 */
package app.ui;

/**
 * Switch indices for the UrlLessRequestState constants.
 */
public final class PurchaseStateMapping {
    public static final int[] $SwitchMap$app$ui$UrlLessRequestState;

    static {
        int[] states = new int[UrlLessRequestState.values().length];
        try {
            states[UrlLessRequestState.URL_LESS_REQUEST_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            states[UrlLessRequestState.URL_LESS_REQUEST_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            states[UrlLessRequestState.URL_LESS_REQUEST_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$UrlLessRequestState = states;
    }
}
