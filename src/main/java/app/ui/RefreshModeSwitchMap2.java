/*
 * Maps RefreshMode ordinals to switch case numbers: REFRESH is 1, LOAD_MORE is 2, LOAD_LATEST is
 * 3, and any other constant is 0.
 */
package app.ui;

/**
 * Ordinal lookup table used by switch statements over {@link RefreshMode}.
 */
public final class RefreshModeSwitchMap2 {
    public static final int[] $SwitchMap$app$ui$RefreshMode;

    static {
        // Sizing the array by values().length lets any ordinal index it safely, and unmapped slots
        // keep 0.
        int[] map = new int[RefreshMode.values().length];
        try {
            map[RefreshMode.REFRESH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[RefreshMode.LOAD_MORE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[RefreshMode.LOAD_LATEST.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$ui$RefreshMode = map;
    }
}
