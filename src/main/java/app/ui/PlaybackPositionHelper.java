/*
 * Answers time and frame queries by reading the presenter's player on each call and keeps no
 * cached position.
 */
package app.ui;

/**
 * Reads playback time and frame values from the presenter's player.
 */
public final class PlaybackPositionHelper {

    public boolean status;
    public final EditBarPresenter presenter;

    public PlaybackPositionHelper(EditBarPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The long time is narrowed to int before the player sees it.
     */
    public long getFrameForTime(long time) {
        return presenter.player.getFrameForTime((int) time);
    }

    public long getCurrentTime() {
        return presenter.player.getCurrentPosition();
    }

    public long getCurrentFrame() {
        return presenter.player.getFrameForPosition((int) getCurrentTime());
    }

    /**
     * True only when the position equals the duration exactly.
     */
    public boolean isAtEnd() {
        return getCurrentTime() == presenter.player.getDuration();
    }
}
