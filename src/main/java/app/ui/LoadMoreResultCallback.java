/*
 * Merges one page of horizontal-list search results into the DynamicPatch held by a
 * SearchPatchHolder and records the request tag on its SearchPatchState. The constructor captures
 * the API version, token type and search result id of the request that produced the page.
 * onLoadMoreResult then appends raw items, tags each Aweme and attaches info taken from the
 * patch's first existing Aweme. It then either replaces or extends the patch's Aweme list.
 * LoadMoreSearchVideoHandler answers a later call for the same state directly with the stored
 * requestTag.
 */
package app.ui;

import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch;
import com.ss.android.ugc.aweme.discover.model.GlobalDoodleConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.search.lynx.xsearch.horizontallist.core.model.SearchHorizontalData;

import java.util.ArrayList;
import java.util.List;

public final class LoadMoreResultCallback implements LoadMoreCallback2 {
    /**
     * The holder's patchState is read afresh at every step, so each merge lands on whatever state
     * the holder points to at that moment.
     */
    public final SearchPatchHolder state;
    /**
     * A non-empty value makes the merge replace the existing Aweme list instead of appending to
     * it.
     */
    public final String ecomApiVersion;
    public final String tokenType;
    public final String searchResultId;

    public LoadMoreResultCallback(
            SearchPatchHolder state,
            String ecomApiVersion,
            String tokenType,
            String searchResultId
    ) {
        this.state = state;
        this.ecomApiVersion = ecomApiVersion;
        this.tokenType = tokenType;
        this.searchResultId = searchResultId;
    }

    @Override
    public final void onLoadMoreResult(SearchHorizontalData result, String requestTag) {

        // Patches of origin type 52 are left untouched: nothing is merged and requestTag is not
        // updated.
        SearchPatchState current = state.patchState;
        if (current != null) {
            DynamicPatch patch = current.patch;
            if (patch != null && patch.getOriginType() == 52) {
                return;
            }
        }

        // 拼接横滑的数据
        if (result != null) {


            // The raw list is only ever appended to. The replace rule for a non-empty API version
            // applies only to the Aweme list below.
            List rawAwemeList = result.awemeListRaw;
            if (rawAwemeList != null) {

                SearchPatchState pendingTokenRequest = state.patchState;
                if (pendingTokenRequest != null) {
                    DynamicPatch dp = pendingTokenRequest.patch;
                    if (dp != null) {
                        List dpRawList = dp.getAwemeListRaw();
                        if (dpRawList != null) {
                            dpRawList.addAll(rawAwemeList);
                        }
                    }
                }
            }

            List<Aweme> awemes = result.getAwemeItems();
            if (awemes != null) {
                SearchPatchHolder holder = state;
                String apiVersion = ecomApiVersion;
                String requestTokenType = tokenType;
                String requestSearchResultId = searchResultId;
                // previousAweme is the first Aweme already in the patch. It is read before any
                // clearing so that it comes from the old list, and it stays null when there is no
                // state, patch or list.
                Aweme previousAweme = null;

                SearchPatchState latest = holder.patchState;
                if (latest != null) {
                    DynamicPatch patch = latest.patch;
                    if (patch != null) {
                        List<Aweme> currentList = patch.getAwemeList();
                        if (currentList != null) {
                            previousAweme = (Aweme) ListUtils10.getItemAt(0, currentList);
                        }
                    }
                }

                // Every new Aweme gets the same attach info from previousAweme, plus this
                // request's token_type and search_result_id. Example: an existing list [A, B] and
                // a new page [C, D] give both C and D the attach info of A.
                for (Aweme aweme : (ArrayList<Aweme>) (ArrayList) awemes) {
                    AwemeBizExtKt.setSearchFeedType(aweme, "SearchLynxVideo");
                    AwemeExtKt.appendExtraParamUseInSearch(aweme, "token_type", requestTokenType);
                    AwemeExtKt.appendExtraParamUseInSearch(aweme, "search_result_id", requestSearchResultId);
                    GlobalDoodleConfig config = result.globalDoodleConfig;

                    // A missing doodle config sets the flag to false.
                    boolean disableMusicDspFreqCtrl = config != null ? config.getDisableMusicDspFreqCtrl() : false;
                    AwemeBizExtKt.setDisableMusicDspFreqCtrl(aweme, disableMusicDspFreqCtrl);

                    SearchFeedUtils2.attach(aweme, SearchFeedUtils2.getAttachInfo(previousAweme));
                }

                // Example: with a non-empty apiVersion, an existing list [A, B] and a new page [C,
                // D] end as [C, D]. With an empty apiVersion they end as [A, B, C, D].
                if (StringParser.isNotEmpty(apiVersion)) {
                    SearchPatchState pendingTokenRequest = holder.patchState;
                    if (pendingTokenRequest != null) {
                        DynamicPatch pendingAweme = pendingTokenRequest.patch;
                        if (pendingAweme != null) {
                            List<Aweme> awemeList = pendingAweme.getAwemeList();
                            if (awemeList != null) {
                                awemeList.clear();
                            }
                        }
                    }
                }

                SearchPatchState pendingTokenRequest = holder.patchState;
                if (pendingTokenRequest != null) {
                    DynamicPatch pendingAweme = pendingTokenRequest.patch;
                    if (pendingAweme != null) {
                        List<Aweme> awemeList = pendingAweme.getAwemeList();
                        if (awemeList != null) {
                            awemeList.addAll(awemes);
                        }
                    }
                }
            }
        }

        // This runs even when result is null. Once requestTag is non-empty,
        // LoadMoreSearchVideoHandler replies with it instead of requesting again, unless the
        // patch's origin type is 52.
        SearchPatchState target = state.patchState;
        if (target != null) {
            target.requestTag = requestTag;
        }
    }
}
