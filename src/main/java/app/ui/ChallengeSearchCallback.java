/*
 * Receives a challenge search result or its exception, plus a data-less onFinish signal.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.AVSearchChallengeList;

public interface ChallengeSearchCallback {
    void onSuccess(AVSearchChallengeList avSearchChallengeList);

    void onFailure(Exception e);

    void onFinish();
}
