/*
 * Builds a table indexed by Lifecycle.Event ordinal in which ON_DESTROY maps to 1 and every other
 * event stays 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to switch indices.
public final class LifecycleDestroyEventMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        // If the constant is missing at runtime, the error is caught and its slot is left at 0.
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
