/*
 * Animation-selection listener that relays out the presenter's lyric stickers on every selection
 * change, selected or not, and ignores clears.
 */
package app.ui;

public final class LyricTrackListener implements AnimSelectionListener {

    public final LyricStickerPresenter presenter;

    public LyricTrackListener(LyricStickerPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onAnimSelected(AnimTarget target, boolean selected) {
        presenter.relayoutLyricStickers();
    }
    @Override
    public final void onAnimCleared(AnimTarget target) {
    }
}
