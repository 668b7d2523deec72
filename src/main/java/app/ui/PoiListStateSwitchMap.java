/*
 * Maps PoiListLoadState ordinals to switch case numbers: LIST_LOADING to 1, LIST_COMPLETE to 2,
 * and any other constant to 0.
 */
package app.ui;

/**
 * Ordinal lookup table for switches over {@link PoiListLoadState}.
 */
public final class PoiListStateSwitchMap {
    public static final int[] POI_LIST_LOAD_STATE;

    static {
        // Sizing by values().length gives every current constant a slot, and slots not assigned
        // below default to 0.
        int[] map = new int[PoiListLoadState.values().length];
        try {
            // Each assignment has its own catch, so a constant missing at run time leaves only its
            // slot 0 instead of failing class initialization.
            map[PoiListLoadState.LIST_LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[PoiListLoadState.LIST_COMPLETE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        POI_LIST_LOAD_STATE = map;
    }
}
