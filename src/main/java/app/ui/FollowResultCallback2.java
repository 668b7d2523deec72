/*
 * Callback reporting a follow outcome: success flag, error message and resulting FollowPair.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;

public interface FollowResultCallback2 {
    void onFollowResult(boolean success, String errorMessage, FollowPair followData);
}
