/*
 * Declares a suspending GET call to the search landing_page endpoint. Each argument is sent as the
 * named query parameter, and the result arrives as PovLandingPageResponseData through the trailing
 * continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.pages.result.pov.request.ladingpage.PovLandingPageResponseData;

public interface PovLandingPageApi {
    /**
     * Because it takes a Continuation, this is a suspend call: the Object returned is either the
     * response or the coroutine suspension marker.
     */
    @ApiMarker
    @GetPath("/aweme/v1/search/landing_page/")
    Object loadLandingPage(@QueryParam("doc_id") Long docId, @QueryParam("card_type") Integer cardType, @QueryParam("page_type") Long pageType, @QueryParam("query") String query, @QueryParam("top1_id") Long top1Id, @QueryParam("search_id") String searchId, @QueryParam("page_unique_key") String pageUniqueKey, @QueryParam("from_group_id") String fromGroupId, @QueryParam("correct_query") String correctQuery, @QueryParam("correct_level") String correctLevel, @QueryParam("rs_context") String rsContext, @QueryParam("search_single_rs_card") String searchSingleRsCard, @QueryParam("tns_pre_search_result") String tnsPreSearchResult, @QueryParam("search_type") String searchType, @QueryParam("search_channel") String searchChannel, Continuation<? super PovLandingPageResponseData> continuation);
}
