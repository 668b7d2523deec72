/*
 * Paired start and stop callbacks, with no arguments and no return values.
 */
package app.ui;

public interface StartStopListener4 {
    void onStart();

    void onStop();
}
