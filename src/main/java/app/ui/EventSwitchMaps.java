/*
 * Builds tables that map TriggerSource and MinisPageEvent ordinals to small case numbers, so
 * switches over these enums can branch on a fixed int. Slots for constants that are not listed
 * stay 0. Each assignment sits in its own try, so a constant missing at run time
 * (NoSuchFieldError) leaves only its own slot at 0 and does not fail class initialisation.
 */
package app.ui;

public final class EventSwitchMaps {
    public static final int[] $SwitchMap$app$ui$TriggerSource;
    public static final int[] $SwitchMap$app$ui$MinisPageEvent;

    static {
        // Sized from values(), so every ordinal has a slot; for example, LIFECYCLE reads 2 and any
        // other source reads 0.
        int[] sources = new int[TriggerSource.values().length];
        try {
            sources[TriggerSource.ADS_SCROLL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            sources[TriggerSource.LIFECYCLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$TriggerSource = sources;
        // Case numbers 1 to 8 follow the order of the assignments below; for example, HIDE reads 3
        // and EXIT reads 4.
        int[] events = new int[MinisPageEvent.values().length];
        try {
            events[MinisPageEvent.MAIN_PAGE_LOADED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            events[MinisPageEvent.SHOW.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            events[MinisPageEvent.HIDE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            events[MinisPageEvent.EXIT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            events[MinisPageEvent.RELAUNCH_START.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            events[MinisPageEvent.INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            events[MinisPageEvent.RETRY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            events[MinisPageEvent.LOAD_START.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ui$MinisPageEvent = events;
    }
}
