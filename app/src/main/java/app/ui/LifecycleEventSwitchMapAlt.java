/*
 * Array sized to the number of Lifecycle.Event constants, where only the ON_STOP slot holds 1 and
 * the rest stay 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for a switch over Lifecycle.Event.
public final class LifecycleEventSwitchMapAlt {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] events = new int[Lifecycle.Event.values().length];
        try {
            // If ON_STOP is missing at run time the error is swallowed and its slot stays 0.
            events[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = events;
    }
}
