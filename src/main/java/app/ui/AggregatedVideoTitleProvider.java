/*
 * Title resolver that reads the card's mix feed and returns its aggregated video's title, or null
 * if the feed has no aggregated video. It keeps no state, so reset does nothing.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.search.pages.result.topsearch.aggregatedvideo.model.AggregatedVideo;

public final class AggregatedVideoTitleProvider implements TitleResolver {
    @Override // app.ui.TitleResolver
    public final void reset() {
    }

    @Override // app.ui.TitleResolver
    public final String resolveTitle(SearchCardContext searchCardContext, Context context) {
        // The Context argument plays no part in the result.
        AggregatedVideo aggregatedVideo = searchCardContext.getMixFeed().getAggregatedVideo();
        if (aggregatedVideo != null) {
            return aggregatedVideo.getTitle();
        }
        return null;
    }
}
