/*
 * Returns the aggregated video title of the card's mix feed, or null if there is none. It holds no
 * state between calls, so reset is empty.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.model.AggregatedVideo;

public final class AggregatedVideoTitleResolver implements TitleResolver {
    @Override // app.ui.TitleResolver
    public final void reset() {
    }

    @Override // app.ui.TitleResolver
    public final String resolveTitle(SearchCardContext searchCardContext, Context context) {
        // The result depends only on the mix feed; the Context is not consulted.
        AggregatedVideo aggregatedVideo = searchCardContext.getMixFeed().getAggregatedVideo();
        if (aggregatedVideo != null) {
            return aggregatedVideo.getTitle();
        }
        return null;
    }
}
