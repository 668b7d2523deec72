/*
 * Builds a lookup table from RouteMode ordinals to case numbers one through eight, which switch
 * statements over RouteMode use to pick a branch.
 */
package app.ui;

public final class CloseReasonMap {
    /**
     * Indexed by RouteMode.ordinal(), and constants not listed stay 0. Each store sits in its own
     * try, so a constant missing at runtime raises NoSuchFieldError and skips only that entry.
     */
    public static final int[] $SwitchMap$app$ui$RouteMode;

    static {
        int[] is = new int[RouteMode.values().length];
        try {
            is[RouteMode.AUTO_CONTROL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[RouteMode.REACH_MAX_ACTIVE_COUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[RouteMode.NON_RESUMABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[RouteMode.SHORT_REMAIN_TIME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[RouteMode.MANUALLY_CLOSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[RouteMode.MANUALLY_ROUTE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[RouteMode.AUTO_TIMEOUT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[RouteMode.AUTO_TERMINATE.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$RouteMode = is;
    }
}
