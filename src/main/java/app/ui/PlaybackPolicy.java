/*
 * Gesture gate for VolumeEditPanel that refuses skipping, seeking and locking outright, and
 * reports ready only while the panel is not loading.
 */
package app.ui;

public final class PlaybackPolicy implements GestureGateBase {
    public final VolumeEditPanel presenter;

    public PlaybackPolicy(VolumeEditPanel volumeEditPanel) {
        this.presenter = volumeEditPanel;
    }

    @Override
    public final boolean canSkip(boolean flag) {
        return false;
    }

    @Override
    public final boolean canSeek() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final boolean isReady() {
        // The flag is read on each call, so the result follows the panel's current loading state.
        return !this.presenter.loading;
    }
}
