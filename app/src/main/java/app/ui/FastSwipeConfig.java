package app.ui;

public final class FastSwipeConfig extends DimensionPair {
    public static final FastSwipeConfig INSTANCE = new FastSwipeConfig();

    /**
     * Pair of 150 dp and 200 dp, rounded to whole pixels.
     */
    public FastSwipeConfig() {
        super(DimensionUtils2.round(DpConverter2.dpToPx(150)),
                DimensionUtils2.round(DpConverter2.dpToPx(200)));
    }
}
