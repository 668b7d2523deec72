/*
 * Callback receiving either a Throwable on failure or the resulting FollowPair.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;

public interface FollowCallback {
    void onError(Throwable th);

    void onSuccess(FollowPair followPair);
}
