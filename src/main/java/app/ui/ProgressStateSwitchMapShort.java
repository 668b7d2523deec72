/*
 * Filled once at class load: the COMPLETED and CURRENT ordinals get 1 and 2, and every other slot,
 * UPCOMING included, stays 0. A swallowed NoSuchFieldError leaves its slot at 0.
 */
package app.ui;

// Maps ProgressState ordinals to switch case indices.
public final class ProgressStateSwitchMapShort {
    public static final int[] switchMapping;

    static {
        int[] mapping = new int[ProgressState.values().length];
        try {
            mapping[ProgressState.COMPLETED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ProgressState.CURRENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        switchMapping = mapping;
    }
}
