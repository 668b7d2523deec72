/*
 * Two-callback listener told when something starts and when it stops.
 */
package app.ui;

public interface StartStopListener6 {
    void onStart();

    void onStop();
}
