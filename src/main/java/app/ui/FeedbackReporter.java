/*
 * Handles a close click on search feedback. In SAF mode it first finds the nearest SceneHost
 * fragment. If the search ability already holds result data, it resets the search model. Then,
 * when a host activity is given, it sends a ClickSearchFeedbackEvent built from the current search
 * model and FeedbackHelper.selectedOption.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.SAFExtensionKt;
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper;
import com.ss.android.ugc.aweme.search.pages.result.common.feedback.core.viewmodel.FeedbackHelper;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;

public final class FeedbackReporter {
    public final static void submitCloseFeedback(Fragment fragment, HostActivity hostActivity) {
        Activity activityFromContext;
        Context context = fragment.getContext();
        if (context != null) {
            activityFromContext = SAFExtensionKt.getActivityFromContext(context);
        } else {
            activityFromContext = null;
        }
        SceneHost sceneHost = null;
        // With SafConfig enabled, any SafActivity qualifies. Otherwise the activity must also
        // return true from getEnableSAF(). A null activity fails both instanceof checks, which
        // leaves sceneHost null.
        if (SafConfig.isEnabled() ? activityFromContext instanceof SafActivity : (activityFromContext instanceof SafActivity) && ((SafActivity) activityFromContext).getEnableSAF()) {
            // walk up the fragment tree to the nearest scene host
            Fragment parentFragment = fragment;
            // The walk starts at the fragment itself, so a fragment that is itself a SceneHost is
            // chosen. It stops at the first match or when getParentFragment returns null.
            do {
                if (parentFragment instanceof SceneHost) {
                    sceneHost = (SceneHost) parentFragment;
                    break;
                }
                parentFragment = parentFragment.getParentFragment();
            } while (parentFragment != null);
        }
        ISearchContextAbility ability = SAFHelper.findSearchAbility(hostActivity, sceneHost);
        if (ability != null) {
            SearchResult<SearchContext> searchResult = ability.getSearchResult();
            // The reset happens only when a result with non-null data exists, and it runs before
            // getSearchModel below reads the model.
            if (searchResult != null && searchResult.getData() != null) {
                SearchContextSource.Companion.resetSearchModel(fragment, hostActivity);
            }
        }
        if (hostActivity != null) {
            // Each parameter below copes with a null model: search_id and search_keyword become
            // null, and the tab index falls back to -1.
            SearchModel searchModel = SearchContextSource.Companion.getSearchModel(fragment, hostActivity);
            ClickSearchFeedbackEvent clickSearchFeedbackEvent = new ClickSearchFeedbackEvent();
            clickSearchFeedbackEvent.addParam("search_id", searchModel != null ? searchModel.getSearchId() : null);
            clickSearchFeedbackEvent.addParam("search_type", SearchTabManager.getTabNameOrEmpty(searchModel != null ? searchModel.getTabIndex() : -1));
            clickSearchFeedbackEvent.addParam("search_keyword", searchModel != null ? searchModel.getSearchKeyword() : null);
            clickSearchFeedbackEvent.addParams(SearchTabManager.resolveSearchSourceForFragment(fragment, hostActivity));
            clickSearchFeedbackEvent.addStringParam("button_type", "close");
            Integer num = FeedbackHelper.selectedOption;
            // A missing selection maps to -1. A value of 0 or 1 goes into is_from_survey_card,
            // with is_from_feedback_card set to 0. A value of 2 sets survey 0 and feedback 1. Any
            // other value adds neither flag. For example, option 1 yields survey 1 and feedback 0.
            int intValue = num != null ? num.intValue() : -1;
            if (intValue == 0 || intValue == 1) {
                clickSearchFeedbackEvent.addIntParam(intValue, "is_from_survey_card");
                clickSearchFeedbackEvent.addIntParam(0, "is_from_feedback_card");
            } else if (intValue == 2) {
                clickSearchFeedbackEvent.addIntParam(0, "is_from_survey_card");
                clickSearchFeedbackEvent.addIntParam(1, "is_from_feedback_card");
            }
            clickSearchFeedbackEvent.send();
        }
    }
}
