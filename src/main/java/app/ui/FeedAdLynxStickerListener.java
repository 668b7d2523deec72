/*
 * Mirrors load-state tracking onto a FeedAdLynxSticker. A page start clears hasLoadError, a
 * detailed load error sets it, and a render stores the result and the rendered flag only while no
 * error is pending.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.sticker.FeedAdLynxSticker;

public final class FeedAdLynxStickerListener extends AbstractBackPressState {

    public final FeedAdLynxSticker sticker;

    public FeedAdLynxStickerListener(FeedAdLynxSticker sticker) {

        this.sticker = sticker;
    }

    @Override
    public final void onRender(final KitView kitView) {
        // When an error is pending, the render callback changes nothing, so any earlier
        // renderResult and rendered value remain.
        boolean hasLoadError = sticker.hasLoadError;
        if (!hasLoadError) {
            sticker.rendered = true;
            sticker.renderResult = kitView.getRenderResult();
        }
    }

    @Override
    public final void onPageStart(final KitView kitView, final String url) {
        sticker.hasLoadError = false;
    }

    @Override
    public final void onLoadErrorDetail(final KitView kitView, final String url, final String errorDetail) {
        // The url and errorDetail values are ignored. Only the flag changes, and it stays set
        // until the next onPageStart.
        sticker.hasLoadError = true;
    }
}
