/*
 * Event object carrying one FollowPair; both follow consumers post it on EventBus10.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;

public final class FollowPairEvent {
    public final FollowPair pair;

    public FollowPairEvent(FollowPair pair) {
        this.pair = pair;
    }
}
