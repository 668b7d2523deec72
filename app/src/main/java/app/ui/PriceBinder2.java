/*
 * A generic interface with no methods; PriceTextBinder extends it.
 */
package app.ui;

public interface PriceBinder2<STYLE> {
}
