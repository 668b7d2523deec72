/*
 * Component contract that reads and writes a trim flag and reads playback and track-visibility
 * flags.
 */
package app.ui;

public interface EditToggleView extends ComponentMarker {
    boolean isTrimmed();

    void setTrimmed(boolean trimmed);

    boolean isPlaybackEnabled();

    boolean isTrackVisible();
}
