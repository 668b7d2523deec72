/*
 * Builds a lookup table that turns a Lifecycle.Event into a small case number for a switch
 * statement.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class AllEventsSwitchMap {
    /**
     * Indexed by ordinal(): ON_DESTROY is 1, ON_CREATE 2, ON_STOP 3, ON_RESUME 4; every other
     * event reads 0, the default case.
     */
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] switchMap = new int[Lifecycle.Event.values().length];
        // Each entry has its own try, so a constant missing at runtime leaves that slot 0 and
        // class initialization still completes.
        try {
            switchMap[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Lifecycle.Event.ON_CREATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Lifecycle.Event.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            switchMap[Lifecycle.Event.ON_RESUME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = switchMap;
    }
}
