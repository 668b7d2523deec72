/*
 * Callback contract with separate start and stop notifications, taking no arguments.
 */
package app.ui;

public interface StartStopListener {
    void onStart();

    void onStop();
}
