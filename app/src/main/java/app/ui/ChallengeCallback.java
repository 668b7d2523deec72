/*
 * Single-method callback that receives an AVChallenge; ChallengeLoader hands the callback to its
 * LiveData observer.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.AVChallenge;

public interface ChallengeCallback {
    void onChallenge(AVChallenge aVChallenge);
}
