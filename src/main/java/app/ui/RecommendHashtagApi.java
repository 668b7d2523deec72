/*
 * Declares two request methods that annotations bind to the same request path and the same four
 * request parameters. They differ only in what the returned Observable4 emits: a hashtag response
 * for the first and a challenge list for the second. The success and error consumers in this
 * package push each kind to its matching subject.
 */
package app.ui;

import com.ss.android.ugc.gamora.editor.recommendhashtag.RecommendHashtagResponse;
import com.ss.android.ugc.gamora.editor.recommendhashtag.SearchRecommendChallengeList;

public interface RecommendHashtagApi {
    /**
     * The request_order parameter is sent as an int, while the other three are strings.
     */
    @RequestPath("/aweme/v1/search/challenge/guide/")
    @EmptyMarkerAnnotation8
    public Observable4<RecommendHashtagResponse> fetchRecommendHashtags(
        @RequestParam("zip_uri")
        String uri,
        @RequestParam("req_source")
        String str,
        @RequestParam("request_order")
        int reqOrder,
        @RequestParam("edit_info")
        String info);

    @RequestPath("/aweme/v1/search/challenge/guide/")
    @EmptyMarkerAnnotation8
    public Observable4<SearchRecommendChallengeList> fetchRecommendChallenges(
        @RequestParam("zip_uri")
        String uri,
        @RequestParam("req_source")
        String str,
        @RequestParam("request_order")
        int reqOrder,
        @RequestParam("edit_info")
        String info);
}
