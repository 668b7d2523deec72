/*
 * Builds a table once, at class load, from Lifecycle.Event ordinal to a case number: ON_START
 * gives 1, ON_PAUSE gives 2, and every other event stays 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventSwitchMap7 {
    // maps Lifecycle.Event ordinals to switch case indexes
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // Each slot is filled inside its own try, so an event constant missing at runtime leaves
        // that slot 0 instead of failing class initialization.
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
