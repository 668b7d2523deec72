/*
 * View contract for challenge suggestions, which shows a list, an empty state or an error.
 */
package app.ui;

import com.ss.android.ugc.aweme.challenge.model.SearchSugChallengeList;

public interface ChallengeSugView extends SearchListenerM {
    void showChallenges(SearchSugChallengeList challengeList);

    void showEmpty();

    void showError(Exception exception);
}
