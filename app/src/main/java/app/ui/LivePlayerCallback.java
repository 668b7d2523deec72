/*
 * Events a live player reports: loading, play, pause, stop, end, errors and onSei data.
 */
package app.ui;

public interface LivePlayerCallback {
    void onLoading();
    void onEnd();
    void onError(String message);
    void onPause();
    void onPlay();
    void onSei(String data);
    void onStop();
}
