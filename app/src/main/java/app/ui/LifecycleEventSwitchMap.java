/*
 * Builds a static int table indexed by Lifecycle.Event ordinal, holding 1 for ON_START and 0 for
 * every other event.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from the runtime enum, so every event ordinal is a valid index.
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // the constant is missing at runtime; leave it unmapped
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
