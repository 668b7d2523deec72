/*
 * Playback listener told when play starts and when it completes, with a reason.
 */
package app.ui;

public interface PlayCallback2 {
    void onComplete(String completionReason);

    void onStart();
}
