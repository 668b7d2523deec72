/*
 * Receives start and dismiss signals; SignalHostAdapter relays them as events.
 */
package app.ui;

public interface SignalCallback {
    void onDismiss();

    void onStart();
}
