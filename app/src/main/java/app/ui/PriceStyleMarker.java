/*
 * A generic interface with no methods; its type parameter is unused.
 */
package app.ui;

public interface PriceStyleMarker<STYLE> {

}
