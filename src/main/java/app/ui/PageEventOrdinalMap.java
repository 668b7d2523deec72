/*
 * Builds a lookup array, indexed by PageLifecycleEvent ordinal, that gives each of six events a
 * case number from 1 to 6.
 */
package app.ui;

/**
 * Maps each PageLifecycleEvent constant to its switch case index.
 */
public final class PageEventOrdinalMap {
    public static final int[] $SwitchMap$app$ui$PageLifecycleEvent;

    static {
        // Sized to the enum's current constant count, so any constant not listed keeps 0.
        int[] ordinals = new int[PageLifecycleEvent.values().length];
        try {
            // Each NoSuchFieldError is caught on its own, so a constant missing at runtime leaves
            // its slot at 0 while the others are still filled.
            ordinals[PageLifecycleEvent.PAGE_SHOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageLifecycleEvent.PAGE_HIDE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageLifecycleEvent.TAB_SELECT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageLifecycleEvent.TAB_UNSELECT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageLifecycleEvent.STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[PageLifecycleEvent.RESUME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PageLifecycleEvent = ordinals;
    }
}
