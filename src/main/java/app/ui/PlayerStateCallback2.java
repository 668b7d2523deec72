/*
 * AutoPickView extension that is told through a boolean flag when playback starts or stops.
 */
package app.ui;

public interface PlayerStateCallback2 extends AutoPickView {
    void onPlaybackChanged(boolean isPlaying);
}
