package app.ui;

/** Switch case labels for {@link InteractionType}, indexed by ordinal. */
public final class InteractionTypeSwitchMap3 {

    public static final int[] SWITCH_MAP;

    static {
        // Labels start at 1 because array slots default to 0, and 0 must mean no case.
        int[] map = new int[InteractionType.values().length];
        try {
            // A NoSuchFieldError for a missing constant leaves that slot 0, and the rest still
            // fill.
            map[InteractionType.LIKE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractionType.FAVOURITE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[InteractionType.REPOST.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        SWITCH_MAP = map;
    }
}
