/*
 * Handles a tap on an interest-point result. Unless the tap is rejected as a fast click, it takes
 * the query word from the holder's word data, records the click and resets the interest and
 * parameter indices to 0. It then submits a search through the start view model's bubbleConfig
 * when the visual state allows it, and resets the selection. Two click analytics events follow in
 * either case. onSearchCancel does nothing.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.search.common.communicate.OnSearchTouchListener;
import com.ss.android.ugc.aweme.search.middle.SearchStartViewModel;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;

public final class InterestPointTouchListener extends OnSearchTouchListener {

    public final ResultViewHolder resultHolder;

    public InterestPointTouchListener(ResultViewHolder resultHolder) {
        this.resultHolder = resultHolder;
    }

    @Override
    public final void onSearchClick(View view) {
        // Everything in this block is skipped for a fast click, but both analytics reports after
        // it still run.
        if (!FastClickChecker.isFastClick(view)) {
            InterestWord wordData = resultHolder.wordData;
            // A missing word, or a word with no target query, becomes "", so neither the click
            // record nor the search keyword is ever null.
            String queryWord = wordData == null ? null : wordData.targetQueryWord();
            if (queryWord == null) {
                queryWord = "";
            }
            HistoryPrefetchTracker.recordClick(resultHolder.getLayoutPosition(), queryWord);
            // This static flag is set on every accepted tap, whether or not a search is then
            // submitted.
            SearchInterestManager.resetWhenReEnter = true;
            // The start view model is fetched again before each use. Each step is skipped on its
            // own when the model or the field it needs is null.
            SearchStartViewModel starter = resultHolder.getStartViewModel();
            SearchInnerState searchInnerState = (starter == null)
                    ? null : starter.visualSearchState;
            if (searchInnerState != null) {
                searchInnerState.setInterestIndex(0);
            }
            starter = resultHolder.getStartViewModel();
            if (starter != null) {
                SearchParamHolder searchParamHolder = starter.searchParamHolder;
                if (searchParamHolder != null) {
                    searchParamHolder.setIndex(0);
                }
            }
            starter = resultHolder.getStartViewModel();
            searchInnerState = (starter == null)
                    ? null : starter.visualSearchState;
            // A search is submitted when there is no visual state or its inner state is nonzero.
            // For example, inner state 0 only resets the indices and the selection, and no
            // SearchResultParam is built.
            if (searchInnerState == null || searchInnerState.getInnerState() != 0) {
                SearchResultParam builder = new SearchResultParam();
                builder.setKeyword(queryWord);
                builder.setEnterMethod("interest_point_module");
                starter = resultHolder.getStartViewModel();
                builder.setBlankPageID(starter == null ? null : starter.blankPageId);
                builder.setShouldRecordInHistory(1);
                // The sug user id and the intervention video ids are attached only when non-empty;
                // the video ids go as the extra request param intervention_video_ids.
                if (StringParser.isNotEmpty(resultHolder.sugUserId)) {
                    builder.setSugUserId(resultHolder.sugUserId);
                }
                if (StringParser.isNotEmpty(resultHolder.interventionVideoIds)) {
                    SearchParamBinder.apply(
                        new AppendSearchExtraRequestParamAction(
                            "intervention_video_ids", resultHolder.interventionVideoIds), builder);
                }
                starter = resultHolder.getStartViewModel();
                if (starter != null) {
                    SearchResultListener3 bubbleConfig = starter.bubbleConfig;
                    if (bubbleConfig != null) {
                        // Without a start view model or a bubbleConfig, the built param is dropped
                        // and no search happens.
                        bubbleConfig.submitSearch(builder);
                    }
                }
            }
            starter = resultHolder.getStartViewModel();
            // Selection is reset after the possible submission, including when inner state 0
            // blocked it.
            searchInnerState = (starter == null) ? null : starter.visualSearchState;
            if (searchInnerState != null) {
                searchInnerState.resetSelection();
            }
        }

        TrendingWordsCommonParams wordsParams = resultHolder.wordsParams;
        InterestState state = resultHolder.interestState;
        String method = "click";
        // The same click is reported twice: once through InterestPointStats with click type
        // "click", and once below as a TrendingWordsClickEvent that adds words_source, impr_id and
        // blankpage_id.
        InterestPointStats.reportClick(wordsParams, state, method);
        wordsParams = resultHolder.wordsParams;
        state = resultHolder.interestState;
        TrendingWordsClickEvent clickEvent = new TrendingWordsClickEvent();
        clickEvent.appendParam("words_source", wordsParams == null ? null : wordsParams.wordsSource);
        clickEvent.appendParam("words_content", wordsParams == null ? null : wordsParams.wordsContent);
        clickEvent.appendParam("search_position", wordsParams == null ? null : wordsParams.searchPosition);
        clickEvent.appendParam("impr_id", wordsParams == null ? null : wordsParams.imprId);
        clickEvent.appendParam("group_id", wordsParams == null ? null : wordsParams.groupId);
        clickEvent.appendParam("last_from_group_id", wordsParams == null ? null : wordsParams.lastFromGroupId);
        clickEvent.appendParam("last_feed_group_id", wordsParams == null ? null : wordsParams.lastFeedGroupId);
        clickEvent.appendExtraParam("blankpage_id", state == null ? null : state.blankPageId);
        // As in InterestPointStats, only latest_group_id falls back to "" when missing.
        String str = wordsParams == null ? null : wordsParams.latestGroupId;
        if (str == null) {
            str = "";
        }
        clickEvent.appendParam("latest_group_id", str);
        clickEvent.appendParam("interest_point", state == null ? null : state.interestPoint);
        clickEvent.appendParam("interest_point_recommend", state == null ? null : state.recommend);
        clickEvent.appendParam("interest_point_recommend_position",
                state == null ? null : state.recommendPosition);
        clickEvent.appendParam("interest_point_words_type", state == null ? null : state.wordsType);
        clickEvent.appendParam("interest_point_words_code", state == null ? null : state.wordsCode);
        clickEvent.post();
    }

    @Override
    public final void onSearchCancel() {
    }

}
