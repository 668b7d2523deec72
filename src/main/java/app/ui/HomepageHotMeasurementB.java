/*
 * Measurement callback that behaves the same as HomepageHotMeasurementA: it passes the stored
 * list's items and request id, labelled homepage_hot, to AdTargetDispatcher.dispatchAll.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.ams.context.MeasurementContext;
import com.ss.android.ugc.aweme.feed.model.FeedItemList;

public final class HomepageHotMeasurementB implements MeasurementCallback {
    public final FeedItemList feedList;

    public HomepageHotMeasurementB(FeedItemList feedItemList) {
        this.feedList = feedItemList;
    }

    @Override
    public final void measure(MeasurementContext measurementContext) {
        FeedItemList feedItemList = this.feedList;
        // The list is read at measure time, not when the callback is built.
        AdTargetDispatcher.dispatchAll(measurementContext, feedItemList.getItems(), "homepage_hot", feedItemList.getRequestId());
    }
}
