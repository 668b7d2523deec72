/*
 * Relays a video event to the result listeners held by the view model, passing each the video's
 * id, then empties that listener list so every registered listener is served by one event only.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchReviewAggregationDetailVideoVM;

import java.util.ArrayList;
import java.util.Iterator;

public final class ReviewAggregationDispatcher implements AggregationEventCallback {
    public final SearchReviewAggregationDetailVideoVM viewModel;

    public ReviewAggregationDispatcher(SearchReviewAggregationDetailVideoVM $receiver) {
        this.viewModel = $receiver;
    }

    @Override
    public final void onAwemeEvent(VideoEvent event) {
        // The list is cleared after this loop whatever the payload, so an event without a video
        // still drops all listeners unnotified.
        Iterator it = this.viewModel.resultListeners.iterator();
        while (it.hasNext()) {
            AggregationResultListener resultListener = (AggregationResultListener) it.next();
            Object payload = event.payload;
            if (payload instanceof Aweme) {
                Aweme it2 = (Aweme) payload;
                if (it2 != null) {
                    String str = it2.getAid();
                    // A missing id is sent as an empty string rather than skipped.
                    if (str == null) {
                        str = "";
                    }
                    resultListener.onAwemeIdReady(str);
                }
            }
        }
        ((ArrayList) this.viewModel.resultListeners).clear();
    }
}
