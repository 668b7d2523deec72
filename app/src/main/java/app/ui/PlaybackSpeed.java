/*
 * Mutable playback speed holder whose speed field starts at 1.0f on construction.
 */
package app.ui;

public final class PlaybackSpeed {

    public float speed;

    public PlaybackSpeed() {
        this.speed = 1.0f;
    }
}
