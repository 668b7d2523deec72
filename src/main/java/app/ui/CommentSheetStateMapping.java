package app.ui;

// Maps LoadState ordinals to the case indices used by switch statements
public final class CommentSheetStateMapping {
    public static final int[] LOAD_STATE_SWITCH_MAP;

    static {
        // States not listed keep 0, which matches no case. Each try ignores a constant missing at
        // runtime.
        int[] map = new int[LoadState.values().length];
        try {
            map[LoadState.LOADING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoadState.VISIBLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        LOAD_STATE_SWITCH_MAP = map;
    }
}
