/*
 * Lookup array indexed by Lifecycle.Event ordinal that maps ON_STOP to 1 and every other event to
 * 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for a switch over Lifecycle.Event.
public final class LifecycleEventSwitchMap4 {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] events = new int[Lifecycle.Event.values().length];
        try {
            // Catching NoSuchFieldError lets class setup finish even if ON_STOP is absent at run
            // time.
            events[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = events;
    }
}
