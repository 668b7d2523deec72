/*
 * Fills a table indexed by LoadState ordinal that maps LOADING to 1 and ERROR to 2, while all
 * other states read 0.
 */
package app.ui;

public final class LoadStateMapping {
    public static final int[] loadStateMap;

    static {
        int[] states = new int[LoadState.values().length];
        try {
            states[LoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            states[LoadState.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        loadStateMap = states;
    }
}
