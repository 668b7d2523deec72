/*
 * Fills a table indexed by LoadViewState ordinal that gives LOADING 1, HIDE 2 and NET_ERROR 3.
 */
package app.ui;

public final class LoadViewStateMapping {
    public static final int[] loadViewStateMap;

    static {
        // States that are not listed keep 0, so a lookup is in range for every declared constant.
        int[] states = new int[LoadViewState.values().length];
        try {
            states[LoadViewState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            states[LoadViewState.HIDE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            states[LoadViewState.NET_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        loadViewStateMap = states;
    }
}
