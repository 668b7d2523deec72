/*
 * Callable that passes a page-selected event for a banner view holder to the view model's
 * presenter inside a trace section, then returns Unit. The presenter is fetched when call runs,
 * not at construction.
 */
package app.ui;

import java.util.concurrent.Callable;

import kotlin.Unit;

import org.json.JSONException;

public final class PageSelectTask<V> implements Callable<Unit> {
    public final AnchorContext anchorContext;
    public final AnchorViewModel processor;
    public final AnchorBannerView viewHolder;

    public PageSelectTask(AnchorViewModel anchorViewModel, AnchorContext anchorContext, AnchorBannerView anchorBannerView) {
        processor = anchorViewModel;
        this.anchorContext = anchorContext;
        viewHolder = anchorBannerView;
    }

    @Override // java.util.concurrent.Callable
    public final Unit call() throws JSONException {
        // begin and end use the same label so the two calls pair up around the presenter work.
        TraceLogger.begin("TagMultiHandler@6c09.onVideoViewHolderPageSelected$1$1");
        AnchorPresenter5 anchorPresenter5 = this.processor.getPresenter();
        AnchorContext anchorContext = this.anchorContext;
        anchorPresenter5.onPageSelected(this.viewHolder, anchorContext);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TagMultiHandler@6c09.onVideoViewHolderPageSelected$1$1");
        return unit;
    }
}
