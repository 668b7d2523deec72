/*
 * Lookup table indexed by Lifecycle.Event ordinal, where ON_STOP maps to 1, ON_DESTROY to 2, and
 * every other event to 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class StopDestroySwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] switchMap = new int[Lifecycle.Event.values().length];
        // Each lookup sits in its own try, so a missing constant leaves only its own slot at 0.
        try {
            switchMap[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = switchMap;
    }
}
