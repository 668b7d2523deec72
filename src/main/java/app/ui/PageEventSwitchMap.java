/*
 * Builds, once when the class loads, an int table indexed by PageEvent ordinal. It gives each of
 * five constants a case number from 1 to 5, and every other constant keeps 0.
 */
package app.ui;

// Maps PageEvent constants to the case numbers used when switching over them.
public final class PageEventSwitchMap {
    public static final int[] $SwitchMap$app$ui$PageEvent;

    static {
        int[] map = new int[PageEvent.values().length];
        // A constant that is missing at run time raises NoSuchFieldError, which is ignored so the
        // remaining entries are still filled.
        try {
            map[PageEvent.PAGE_INIT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageEvent.PULL_TO_REFRESH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageEvent.VISIBILITY_CHANGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageEvent.CLICK_PUBLISH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[PageEvent.DRAFT_SAVED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageEvent = map;
    }
}
