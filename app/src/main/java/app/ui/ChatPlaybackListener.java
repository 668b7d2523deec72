/*
 * Callbacks for playback start, seek, position updates and end, each passing a position in
 * milliseconds, plus a separate callback for title changes.
 */
package app.ui;

public interface ChatPlaybackListener {

    void onPositionChanged(long positionMs);

    void onTitleChanged(String title);

    void onPlaybackStart(long startPositionMs);

    void onSeek(long positionMs);

    void onPlaybackEnd(long positionMs);
}
