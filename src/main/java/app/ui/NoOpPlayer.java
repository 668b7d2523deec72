/*
 * Player controller with nothing playing: setters are ignored, the mode is zero, playing is false
 * and no content counts as sub-only.
 */
package app.ui;

public final class NoOpPlayer implements PlayerController {
    @Override
    public final void setAutoPlay(boolean z) {
    }

    @Override
    public final void setCurrentPlayerMute(boolean z) {
    }

    @Override
    public final int getPlaybackMode() {
        return 0;
    }

    @Override
    public final Boolean isPlaying() {
        // Returns the boxed Boolean.FALSE and never null, so unboxing cannot throw.
        return Boolean.FALSE;
    }

    @Override
    public final boolean checkSubOnly(String str) {
        return false;
    }
}
