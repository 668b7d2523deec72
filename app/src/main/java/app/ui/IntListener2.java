/*
 * Callback for a single int value, fanned out by CountryListenerRegistry.notifyIntChanged.
 */
package app.ui;

public interface IntListener2 {
    void onIntChanged(int value);
}
