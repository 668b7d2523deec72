/*
 * Player callbacks for pause, stop and ready, plus per-id start, completion and progress.
 */
package app.ui;

public interface PlayerEventListener9 {

    void onPause3();

    void onStop();

    void onReady();

    void onPlayStart(String id);

    void onPlayCompleted(String id, int value);

    void onPlayProgressChange(String id, long progress, long duration);
}
