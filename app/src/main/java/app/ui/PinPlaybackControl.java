/*
 * Playback control: reads the looping, paused and playing states, starts playback or sets playing.
 */
package app.ui;

public interface PinPlaybackControl {
    public boolean isLooping();

    public boolean isPaused();

    public boolean isPlaying();

    public void play();

    public void setPlaying(boolean playing);
}
