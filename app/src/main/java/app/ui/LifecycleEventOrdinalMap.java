/*
 * Maps each Lifecycle.Event ordinal to a fixed case number, with ON_CREATE through ON_DESTROY
 * becoming 1 through 6, in a public static table filled once at class load.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEventOrdinalMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        // The array is sized by values(), so any ordinal is a valid index, and unlisted events
        // such as ON_ANY read 0.
        int[] iArr = new int[Lifecycle.Event.values().length];
        // A NoSuchFieldError here only skips this slot.
        try {
            iArr[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            
        }
        try {
            iArr[Lifecycle.Event.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
            
        }
        try {
            iArr[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
            
        }
        try {
            iArr[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e4) {
            
        }
        try {
            iArr[Lifecycle.Event.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e5) {
            
        }
        try {
            iArr[Lifecycle.Event.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e6) {
            
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = iArr;
    }
}
