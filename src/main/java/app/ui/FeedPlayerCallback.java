/*
 * Player state queries for a feed item, plus a setter that attaches a dot indicator as the bottom
 * bar.
 */
package app.ui;

public interface FeedPlayerCallback {
    boolean isBuffering();
    boolean isInRange(Integer minHeight, Integer maxHeight);
    boolean isPlaying();
    boolean isReady();
    int getState();
    void setBottomBar(BaseDotIndicator bottomBar);
}
