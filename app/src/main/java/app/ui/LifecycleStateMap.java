/*
 * Turns each Lifecycle.State ordinal into a small switch code: RESUMED gives 1, STARTED gives 2,
 * CREATED gives 3, and every other state stays 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup table for switches over Lifecycle.State.
public final class LifecycleStateMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$State;

    static {
        int[] is = new int[Lifecycle.State.values().length];
        // Each entry is set in its own try, so a state missing at runtime leaves only its slot at
        // 0 and the rest still fill.
        try {
            is[Lifecycle.State.RESUMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.State.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[Lifecycle.State.CREATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$State = is;
    }
}
