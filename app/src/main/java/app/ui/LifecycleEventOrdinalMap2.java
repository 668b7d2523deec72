/*
 * A static table, filled at class load, turns a Lifecycle.Event ordinal into 1 for ON_CREATE up to
 * 6 for ON_DESTROY.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventOrdinalMap2 {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The length follows the enum, so an event without an entry, like ON_ANY, maps to 0.
        int[] iArr = new int[Lifecycle.Event.values().length];
        // Each slot has its own catch, so a NoSuchFieldError skips only that event.
        try {
            iArr[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ex) { }
        try {
            iArr[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ex) { }
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError ex) { }
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError ex) { }
        try {
            iArr[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError ex) { }
        try {
            iArr[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError ex) { }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
    }
}
