/*
 * Static int arrays indexed by enum ordinal map ON_STOP to 1, BOTTOMSHEET to 1 and FULLSCREEN to
 * 2, and every other constant to 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

// Ordinal lookup tables for switches over Lifecycle.Event and PanelStyle.
public final class LifecycleEventViewModeSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;
    public static final int[] $SwitchMap$app$ui$PanelStyle;

    static {
        int[] events = new int[Lifecycle.Event.values().length];
        try {
            events[Lifecycle.Event.ON_STOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = events;
        int[] styles = new int[PanelStyle.values().length];
        try {
            // Each constant is set in its own try block, so one that is missing at run time leaves
            // its slot at 0 without skipping the others.
            styles[PanelStyle.BOTTOMSHEET.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styles[PanelStyle.FULLSCREEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$PanelStyle = styles;
    }
}
