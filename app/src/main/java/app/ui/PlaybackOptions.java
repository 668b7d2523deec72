/*
 * Options contract for playback: two loop flags plus prepare and first-frame key strings.
 */
package app.ui;

public interface PlaybackOptions {

    boolean isLoop();

    boolean isPlayLoop();

    String getPrepareKey();

    String getFirstFrameKey();

}
