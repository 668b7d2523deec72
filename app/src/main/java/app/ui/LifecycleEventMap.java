/*
 * Builds a table from each androidx Lifecycle.Event ordinal to a fixed case number from 1 to 6, in
 * the order create, start, resume, pause, stop, destroy, so a switch can branch on ints; any
 * ordinal not listed, such as ON_ANY, stays 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventMap {
    // Maps each Lifecycle.Event ordinal to its switch case index
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // Sized from the runtime enum, so every ordinal is a valid index.
        int[] map = new int[Lifecycle.Event.values().length];
        try {
            // Each entry has its own try, so a constant missing at runtime (NoSuchFieldError)
            // skips only that entry and leaves it 0.
            map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        // Assigned only after every entry has been tried.
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
