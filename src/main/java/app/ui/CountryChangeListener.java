/*
 * Receives the newly chosen CountryEntry; CountryListenerRegistry calls it for each live listener.
 */
package app.ui;

public interface CountryChangeListener {
    void onCountryChanged(CountryEntry country);
}
