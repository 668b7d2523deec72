/*
 * Lookup table indexed by Lifecycle.Event ordinal, where ON_RESUME maps to case 1 and every other
 * event maps to 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class ResumeEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] switchMap = new int[Lifecycle.Event.values().length];
        // If the constant is missing at runtime, the slot stays 0 and initialization continues.
        try {
            switchMap[Lifecycle.Event.ON_RESUME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = switchMap;
    }
}
