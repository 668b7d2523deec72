/*
 * Filled once at class load: the ordinals of COMPLETED, CURRENT and UPCOMING get 1, 2 and 3, and
 * all others get 0. A NoSuchFieldError for an absent constant is swallowed and leaves its slot at
 * 0.
 */
package app.ui;

// Maps ProgressState ordinals to switch case indices.
public final class ProgressStateSwitchMap {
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
        try {
            mapping[ProgressState.UPCOMING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        switchMapping = mapping;
    }
}
