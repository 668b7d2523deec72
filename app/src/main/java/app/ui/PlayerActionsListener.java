/*
 * Callbacks for player play, pause, stop, completion and ready events.
 */
package app.ui;

public interface PlayerActionsListener {

    void onPlay();

    void onPause();

    void onStop();

    void onComplete();

    void onReady();
}
