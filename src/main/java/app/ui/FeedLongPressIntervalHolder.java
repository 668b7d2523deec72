/*
 * Wraps FeedLongPressIntervalSupplier's integer in a LazyValue read via getValue.
 */
package app.ui;

public final class FeedLongPressIntervalHolder {
    public static final LazyValue value = LazyFactory2.create(new FeedLongPressIntervalSupplier());
}
