/*
 * Wraps EngagementCountSupplier's integer setting in a LazyValue read via getValue.
 */
package app.ui;

public final class EngagementCountHolder {
    public static final LazyValue value = LazyFactory2.create(new EngagementCountSupplier());
}
