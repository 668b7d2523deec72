/*
 * Wraps ColdBootDelaySupplier in a LazyValue whose boolean is read through getValue.
 */
package app.ui;

public final class ColdBootDelayHolder {
    public static final LazyValue value = LazyFactory2.create(new ColdBootDelaySupplier());
}
