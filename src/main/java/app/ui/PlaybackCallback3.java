/*
 * Declares callbacks for video start, resume, state change and error.
 */
package app.ui;

public interface PlaybackCallback3 {
    void onError();

    void onResume(VideoPlayable videoPlayable);

    void onStart(VideoPlayable videoPlayable);

    void onStateChanged(VideoPlayable videoPlayable);
}
