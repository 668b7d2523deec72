/*
 * Holds the on-demand value supplied by PoiCardViewEnableSupplier.
 */
package app.ui;

public final class PoiCardViewEnable {
    public static final DeferredValue value = LazyFactory.create(new PoiCardViewEnableSupplier());
}
