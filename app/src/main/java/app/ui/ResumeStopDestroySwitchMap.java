/*
 * Lookup table indexed by Lifecycle.Event ordinal, where ON_RESUME maps to 1, ON_STOP to 2,
 * ON_DESTROY to 3, and every other event to 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class ResumeStopDestroySwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] switchMap = new int[Lifecycle.Event.values().length];
        // Each lookup sits in its own try, so a missing constant leaves only its own slot at 0.
        try {
            switchMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = switchMap;
    }
}
