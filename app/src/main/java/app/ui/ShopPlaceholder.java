/*
 * Empty class that carries only the strategy marker annotation.
 */
package app.ui;

@StrategyMarker
public final class ShopPlaceholder {

}
