/*
 * Declares a callback interface with two no-argument hooks, onStart and onStop.
 */
package app.ui;

public interface StartStopListener2 {

    void onStart();

    void onStop();
}
