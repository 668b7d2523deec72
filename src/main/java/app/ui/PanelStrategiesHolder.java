/*
 * Holds a lazy value built from the FirstVideoComponentStrategies supplier.
 */
package app.ui;

public final class PanelStrategiesHolder {
    public static final LazyValue panelStrategiesLazy = LazyFactory2.create(new FirstVideoComponentStrategies());
}
