/*
 * Looks up a case number by Lifecycle.Event ordinal: the static table built below gives ON_CREATE
 * 1, ON_START 2, ON_RESUME 3, ON_PAUSE 4, ON_STOP 5 and ON_DESTROY 6.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventOrdinalMap3 {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // There is one slot per enum constant, and ordinals never assigned, such as that of
        // ON_ANY, stay 0.
        int[] iArr = new int[Lifecycle.Event.values().length];
        // Separate try blocks mean one absent constant does not stop the rest.
        try {
            iArr[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            iArr[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
    }
}
