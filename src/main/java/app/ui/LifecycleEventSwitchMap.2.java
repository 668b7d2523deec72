/*
 * Lookup table from a Lifecycle.Event ordinal to a case number for switch statements. ON_START
 * maps to 1, ON_STOP to 2 and ON_DESTROY to 3, and every other event stays 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] iArr = new int[Lifecycle.Event.values().length];
        // Each entry has its own try block, so if a constant is missing at runtime, the
        // NoSuchFieldError skips only that entry.
        try {
            iArr[Lifecycle.Event.ON_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Lifecycle.Event.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[Lifecycle.Event.ON_DESTROY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
    }
}
