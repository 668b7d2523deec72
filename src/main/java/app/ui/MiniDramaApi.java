/*
 * Declares two mini-drama endpoints that return observables: a POST that sends a feed-card request
 * and returns its response, and a parameterless GET that returns tab configuration.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.MiniDramaFeedCardRequest;
import com.ss.android.ugc.aweme.model.MiniDramaFeedCardResponse;
import com.ss.android.ugc.aweme.model.MiniDramaTabConfigResponse;

/** Mini-drama APIs. */
public interface MiniDramaApi {
    @ApiPost("/tiktok/v1/paid_content/mini_drama/feed_card")
    Observable4<MiniDramaFeedCardResponse> fetchFeedCard(@EmptyMarkerAnnotation7 MiniDramaFeedCardRequest request);

    @ApiGet("/tiktok/v1/paid_content/mini_drama/tab_config")
    Observable4<MiniDramaTabConfigResponse> fetchTabConfig();
}
