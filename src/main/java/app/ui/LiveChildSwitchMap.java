package app.ui;

public final class LiveChildSwitchMap {
    // static field
    public static final int[] value;

    // Maps each card type's ordinal to its switch case index.
    static {
        // Same mapping as LiveCardSwitchMaps.liveCardType; unknown constants stay 0 and fall to
        // the switch default.
        int[] indices = new int[LiveCardType.values().length];
        try {
            indices[LiveCardType.LIVE_CHILD_CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[LiveCardType.LIVE_AGGREGATED_CARD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        value = indices;
    }
}
