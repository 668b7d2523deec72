/*
 * Merges a load-more page of horizontal search data into the dynamic patch held by a
 * SearchPatchSession. The keyword, token type and result id are fixed at construction and stamped
 * onto each newly parsed aweme. Raw entries are appended to the patch's raw list, and parsed
 * awemes either extend or replace its aweme list. The request tag is recorded last. Every write
 * goes through session.state, so no list changes when the session has no state or patch.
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

public final class HorizontalDataAppender implements LoadMoreCallback2 {
    public final SearchPatchSession sessionState;
    public final String keyword;
    public final String tokenType;
    public final String resultId;

    @Override
    public final void onLoadMoreResult(SearchHorizontalData data, String requestTag) {
        SearchPatchState state = sessionState.state;
        if (state != null) {
            DynamicPatch patch = state.patch;
            // A patch whose origin type is 52 is left untouched, including its request tag.
            if (patch != null && patch.getOriginType() == 52) {
                return;
            }
        }

        if (data != null) {
            // Raw entries are appended here whatever the keyword, even when the parsed list below
            // replaces the aweme list.
            List awemeListRaw = data.awemeListRaw;
            if (awemeListRaw != null) {
                SearchPatchState state1 = sessionState.state;
                if (state1 != null) {
                    DynamicPatch patch = state1.patch;
                    if (patch != null) {
                        List awemeListRaw1 = patch.getAwemeListRaw();
                        if (awemeListRaw1 != null) {
                            awemeListRaw1.addAll(awemeListRaw);
                        }
                    }
                }
            }

            List<Aweme> list = data.parseAwemeList();
            if (list != null) {
                SearchPatchSession session = sessionState;
                String keywordValue = keyword;
                String tokenTypeValue = tokenType;
                String resultIdValue = resultId;
                SearchPatchState state2 = session.state;
                DynamicPatch patch;
                List<Aweme> awemeList;
                Aweme firstAweme;
                // The first aweme is read before any clearing below, so its search params come
                // from the list as it stood before this page arrived; it stays null when there is
                // no state, patch or list.
                if (state2 != null && (patch = state2.patch) != null && (awemeList = patch.getAwemeList()) != null) {
                    firstAweme = (Aweme) ListUtils17.getOrNull(0, awemeList);
                } else {
                    firstAweme = null;
                }

                for (Aweme aweme : (ArrayList<com.ss.android.ugc.aweme.feed.model.Aweme>) (ArrayList) list) {
                    // Each new aweme is marked as a Lynx search video and tagged with this
                    // request's token type and result id. Music DSP frequency control is disabled
                    // only when the response's doodle config says so, and stays enabled when that
                    // config is absent.
                    AwemeBizExtKt.setSearchFeedType(aweme, "SearchLynxVideo");
                    AwemeExtKt.appendExtraParamUseInSearch(aweme, "token_type", tokenTypeValue);
                    AwemeExtKt.appendExtraParamUseInSearch(aweme, "search_result_id", resultIdValue);
                    GlobalDoodleConfig globalDoodleConfig = data.globalDoodleConfig;
                    AwemeBizExtKt.setDisableMusicDspFreqCtrl(aweme,
                            globalDoodleConfig != null ? globalDoodleConfig.getDisableMusicDspFreqCtrl() : false);
                    // Search params copied from firstAweme give the loaded items the same search
                    // context as the existing list.
                    SearchFeedUtils2.applySearchParams(aweme, SearchFeedUtils2.getSearchParams(firstAweme));
                }

                // A non-empty keyword turns the append into a replacement: the old awemes are
                // cleared and the new page is added below. Example: with 10 old items and 5 new
                // ones, the list holds 5 items when a keyword is set and 15 when it is not.
                if (StringParser.isNotEmpty(keywordValue)) {
                    SearchPatchState state3 = session.state;
                    if (state3 != null) {
                        DynamicPatch patch1 = state3.patch;
                        if (patch1 != null) {
                            List<Aweme> awemeList1 = patch1.getAwemeList();
                            if (awemeList1 != null) {
                                awemeList1.clear();
                            }
                        }
                    }
                }

                SearchPatchState state4 = session.state;
                if (state4 != null) {
                    DynamicPatch patch1 = state4.patch;
                    if (patch1 != null) {
                        List<Aweme> awemeList1 = patch1.getAwemeList();
                        if (awemeList1 != null) {
                            awemeList1.addAll(list);
                        }
                    }
                }
            }
        }

        // The tag is stored even when data is null, provided the session has state.
        SearchPatchState state5 = sessionState.state;
        if (state5 != null) {
            state5.requestTag = requestTag;
        }
    }

    public HorizontalDataAppender(SearchPatchSession session, String keyword, String tokenType, String resultId) {
        this.sessionState = session;
        this.keyword = keyword;
        this.tokenType = tokenType;
        this.resultId = resultId;
    }
}
