/*
 * Lookup table filled once at class load: the ON_DESTROY ordinal maps to case 1, and every other
 * event stays 0, as does ON_DESTROY if that constant is missing at runtime.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

/**
 * Maps {@link Lifecycle.Event} ordinals to switch case numbers.
 */
public final class LifecycleEventSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] is = new int[Lifecycle.Event.values().length];
        try {
            is[Lifecycle.Event.ON_DESTROY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = is;
    }
}
