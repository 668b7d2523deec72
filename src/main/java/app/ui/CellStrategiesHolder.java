/*
 * Holds a lazy value built from the LiveComponentStrategies supplier.
 */
package app.ui;

public final class CellStrategiesHolder {
    public static final LazyValue cellStrategiesLazy = LazyFactory2.create(new LiveComponentStrategies());
}
