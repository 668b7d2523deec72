/*
 * Builds two lookup tables once, at class load, for switch statements on Lifecycle.Event and
 * ChangeType. Each table is indexed by a constant's ordinal and stores a small case number.
 * ON_CREATE, ON_RESUME and ON_PAUSE map to 1, 2 and 3. TITLE_CHANGE and LINK_CHANGE map to 1 and
 * 2. Every other slot stays 0.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

public final class EventSwitchMap2 {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;
    public static final int[] $SwitchMap$app$ui$ChangeType;

    static {
        int[] events = new int[Lifecycle.Event.values().length];
        // A constant that is absent at run time raises NoSuchFieldError. Catching it leaves that
        // slot at 0 instead of failing class loading.
        try {
            events[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            events[Lifecycle.Event.ON_RESUME.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            events[Lifecycle.Event.ON_PAUSE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = events;
        int[] changeTypes = new int[ChangeType.values().length];
        try {
            changeTypes[ChangeType.TITLE_CHANGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            changeTypes[ChangeType.LINK_CHANGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$app$ui$ChangeType = changeTypes;
    }
}
