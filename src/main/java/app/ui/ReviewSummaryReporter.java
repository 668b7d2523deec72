package app.ui;

import com.bytedance.android.btm.api.model.PageFinder;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

/**
 * Callback adapter that forwards a loaded review summary to the delegate
 * together with the BTM parameters of its page.
 */
public final class ReviewSummaryReporter implements ReviewSummaryListener {
    public final ReviewSummaryDelegate callback;

    public ReviewSummaryReporter(ReviewSummaryDelegate callback) {
        this.callback = callback;
    }

    @Override
    public final void onSummaryLoaded(PoiReviewsApi.PoiReviewSummaryModel summary) {
        // The first argument is always false. The BTM parameters are built from the page found
        // through the delegate.
        callback.showSummary(false, summary,
            BtmTokenHelper.buildParams(PageFinder.via(callback), "c44109.d92686", null));
    }
}
