/*
 * Progress contract: update shown progress, seek by milliseconds, and handle seek requests.
 */
package app.ui;

public interface ProgressController2 extends ComponentMarker {
    void updateProgress(long progressMs);

    void seekTo(long positionMs);

    void onSeekRequested(PlayState5 state);
}
