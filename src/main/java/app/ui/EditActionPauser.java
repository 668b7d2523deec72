/*
 * Sticker lifecycle listener that, on attach, detach and stop alike, asks the host presenter for
 * its playback controller and disables it if there is one.
 */
package app.ui;

public final class EditActionPauser implements StickerLifecycle {
    public final StickerEditPresenter host;

    public EditActionPauser(StickerEditPresenter stickerEditPresenter) {
        this.host = stickerEditPresenter;
    }

    @Override
    public final void onAttach() {
        // The controller can be absent, so each callback checks for null and does nothing then; it
        // is fetched on every call, not cached.
        PlaybackController2 manager = this.host.getStickerEventApi();
        if (manager != null) {
            manager.setEnabled(false);
        }
    }

    @Override
    public final void onDetach() {
        PlaybackController2 manager = this.host.getStickerEventApi();
        if (manager != null) {
            manager.setEnabled(false);
        }
    }

    @Override
    public final void onStop() {
        PlaybackController2 manager = this.host.getStickerEventApi();
        if (manager != null) {
            manager.setEnabled(false);
        }
    }
}
