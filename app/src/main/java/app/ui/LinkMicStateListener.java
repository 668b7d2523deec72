/*
 * Listener for start, stop and position and duration updates.
 */
package app.ui;

public interface LinkMicStateListener {
    void onStart();

    void onStop();

    void onTimeUpdate(long position, long duration);
}
