/*
 * Table built once at class load. It maps four refresh reasons to case numbers 1 to 4, for example
 * AUTO_REFRESH to 3; every other reason keeps 0.
 */
package app.ui;

public final class RefreshReasonMap {
    // Maps SkylightEvent ordinals to switch case indices
    public static final int[] $SwitchMap$app$ui$SkylightEvent;

    static {
        int[] ordinals = new int[SkylightEvent.values().length];
        // Each store sits in its own try, so a NoSuchFieldError for one constant leaves the other
        // entries filled.
        try {
            ordinals[SkylightEvent.MANUAL_REFRESH_PULL_DOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkylightEvent.MANUAL_REFRESH_LIVE_TAB.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkylightEvent.AUTO_REFRESH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SkylightEvent.BACK_FROM_LIVE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$SkylightEvent = ordinals;
    }
}
