package app.ui;

public final class PurchaseZipper {
    public static final int DEFAULT_VALUE = 0;

    /** Zips the two sources into one that emits pairs of their values. */
    public static TimerObservable zipWith(TimerObservable first, TimerObservable second) {
        // Pair order follows argument order: the value from first, then second.
        return TimerObservable.zip(first, second, PairCombiner.INSTANCE);
    }
}
