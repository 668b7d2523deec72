/*
 * Builds the same ordinal table as LifecycleStartStopEventMap, with ON_START 1, ON_STOP 2 and
 * ON_DESTROY 3, and leaves every other event at 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

// Maps lifecycle events to switch indices.
public final class LifecycleStartStopEventMapAlt {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] mapping = new int[Lifecycle.Event.values().length];
        try {
            // The array length comes from values(), so every ordinal is in range; a constant
            // missing at runtime keeps only its own slot at 0.
            mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
    }
}
