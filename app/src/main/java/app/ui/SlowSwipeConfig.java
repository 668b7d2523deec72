package app.ui;

public final class SlowSwipeConfig extends DimensionPair {
    public static final SlowSwipeConfig INSTANCE = new SlowSwipeConfig();

    /**
     * Pair of 200 dp and 320 dp, rounded to whole pixels.
     */
    public SlowSwipeConfig() {
        super(DimensionUtils2.round(DpConverter2.dpToPx(200)),
                DimensionUtils2.round(DpConverter2.dpToPx(320)));
    }
}
