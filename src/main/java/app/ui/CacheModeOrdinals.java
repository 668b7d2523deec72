package app.ui;

/**
 * Maps {@link ConstraintMode} ordinals to switch case indices.
 */
public final class CacheModeOrdinals {
    public static final int[] CONSTRAINT_MODE_SWITCH_MAP;

    static {
        // Slots start at 0; SOFT maps to 1 and HARD to 2, and a constant missing at runtime leaves
        // its slot at 0 instead of failing class initialisation.
        int[] map = new int[ConstraintMode.values().length];
        try {
            map[ConstraintMode.SOFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConstraintMode.HARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        CONSTRAINT_MODE_SWITCH_MAP = map;
    }
}
