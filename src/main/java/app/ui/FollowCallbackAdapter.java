/*
 * Adapts the follow action callback to a simpler result listener. A successful follow calls
 * onSuccess and a failed one calls onError. Status updates are ignored, and request errors go to
 * the shared default handler. With a null listener, success and failure are silently dropped.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

public final class FollowCallbackAdapter implements FollowActionCallback2 {
    public final FollowResultListener listener;

    @Override
    public final void onFollowStatusUpdated(FollowStatus followStatus) {
    }

    @Override
    public final void onRequestError(Exception ex) {
        // Forwards to the default handler with this adapter, so any routing it does can reach this
        // adapter's methods.
        FollowActionDefaults.onRequestError(this, ex);
    }

    public FollowCallbackAdapter(FollowResultListener followResultListener) {
        this.listener = followResultListener;
    }

    @Override
    public final void onFollowSuccess(FollowStatus followStatus) {
        FollowResultListener followResultListener = this.listener;
        if (followResultListener != null) {
            followResultListener.onSuccess();
        }
    }

    @Override
    public final void onFollowFailed(Exception ex) {
        FollowResultListener followResultListener = this.listener;
        if (followResultListener != null) {
            followResultListener.onError(ex);
        }
    }
}
