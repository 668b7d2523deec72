/*
 * Static shortcut asking the shared PlayerManager2 instance whether playback is running at this
 * moment.
 */
package app.ui;

public final class PlaybackStateHelper {
    public static final boolean isPlayingNow() {
        return PlayerManager2.getInstance().isPlaying();
    }
}
