/*
 * Mutable playback snapshot; both volumes start at full, 1.0.
 */
package app.ui;

public final class PlaybackSpeedState {
    public boolean changed;
    public float leftVolume = 1.0f;
    public long position;
    public float rightVolume = 1.0f;
}
