package app.ui;

public final class RecordSwipeOffsets {
    public static final int DEFAULT_OFFSET = 0;

    /**
     * Returns a swipe offset: positive (+20) or negative (-20).
     */
    public static int getSwipeOffset(boolean isPositive) {
        // Callers pass true for the RTL side and false otherwise.
        if (isPositive) {
            return 20;
        }
        return -20;
    }
}
