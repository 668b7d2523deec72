/*
 * Holds two lookup tables, built once when the class initializes, that turn a LiveCardVersion or
 * LiveCardType ordinal into a small case number, with 0 for any constant not listed.
 */
package app.ui;

public final class LiveCardSwitchMaps {
    public static final int[] liveCardVersion;
    public static final int[] liveCardType;

    // Maps each enum constant's ordinal to its switch case index.
    static {
        // Sized from values(), so every current ordinal is a valid index and unassigned slots stay
        // zero.
        int[] versions = new int[LiveCardVersion.values().length];
        // Each entry has its own try, so a constant missing at run time (NoSuchFieldError) skips
        // only that entry.
        try {
            versions[LiveCardVersion.LIVE_V1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            versions[LiveCardVersion.LIVE_V2.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            versions[LiveCardVersion.LIVE_V3.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        liveCardVersion = versions;
        int[] types = new int[LiveCardType.values().length];
        try {
            types[LiveCardType.LIVE_CHILD_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            types[LiveCardType.LIVE_AGGREGATED_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        liveCardType = types;
    }
}
