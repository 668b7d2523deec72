/*
 * PlaybackOptions implementation with fixed answers: both loop flags report true and both key
 * getters return null, so no key is supplied.
 */
package app.ui;

public final class LoopPlaybackOptions implements PlaybackOptions {
    @Override
    public final boolean isLoop() {
        return true;
    }

    @Override
    public final boolean isPlayLoop() {
        return true;
    }

    @Override
    public final String getPrepareKey() {
        return null;
    }

    @Override
    public final String getFirstFrameKey() {
        return null;
    }
}
