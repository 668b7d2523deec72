package app.ui;

import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi;

/**
 * Listener for review summary data load.
 */
public interface ReviewSummaryListener {
    /**
     * Receives the loaded summary. ReviewSummaryReporter forwards it to its delegate.
     */
    void onSummaryLoaded(PoiReviewsApi.PoiReviewSummaryModel summary);
}
