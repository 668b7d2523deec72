/*
 * Tracks the load state of a FeedAdLynxMaskContainer from kit-view lifecycle callbacks.
 * onPageStart clears the container's error flag, and onLoadErrorDetail sets it. onRender records
 * the render result and marks the container rendered, but only if no load error arrived since the
 * last page start.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.mask.FeedAdLynxMaskContainer;

public final class FeedAdLynxMaskListener extends AbstractBackPressState {

    public final FeedAdLynxMaskContainer container;

    public FeedAdLynxMaskListener(FeedAdLynxMaskContainer container) {
        this.container = container;
    }

    @Override
    public final void onRender(KitView kitView) {
        // After a load error, renderResult and rendered keep their earlier values, so a previous
        // successful render stays recorded.
        boolean hasLoadError = container.hasLoadError;
        if (!hasLoadError) {
            container.renderResult = kitView.getRenderResult();
            container.rendered = true;
        }
    }

    @Override
    public final void onPageStart(KitView kitView, String url) {
        // Clearing the flag here lets a reload after a failure be recorded again on its next
        // render.
        container.hasLoadError = false;
    }

    @Override
    public final void onLoadErrorDetail(KitView kitView, String url, String errorDetail) {
        container.hasLoadError = true;
    }
}
