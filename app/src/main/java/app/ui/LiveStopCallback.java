/*
 * Single-method stop callback; LiveStopAdapter forwards its own onStop calls here.
 */
package app.ui;

public interface LiveStopCallback {
    void onStop();
}
