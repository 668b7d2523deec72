/*
 * Marker interface with no methods; CountryListScroller implements it.
 */
package app.ui;

public interface CountryScroller {
}
