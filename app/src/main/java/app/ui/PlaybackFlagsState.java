/*
 * KaraokeAction pairing a long timestamp with playing and paused flags. The two flags are stored
 * independently, and the constructor does not check them against each other.
 */
package app.ui;

public final class PlaybackFlagsState extends KaraokeAction {
    public final long timestamp;
    public final boolean playing;
    public final boolean paused;

    public PlaybackFlagsState(long timestamp, boolean playing, boolean paused) {
        this.timestamp = timestamp;
        this.playing = playing;
        this.paused = paused;
    }
}
