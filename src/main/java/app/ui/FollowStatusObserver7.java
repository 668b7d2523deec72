/*
 * Defines a LiveData observer that wraps each FollowStatus it receives in a new FollowStatusEvent.
 * It sends the event into the same onFollowEvent path that DefaultAvatarFollowHandler uses.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarDefaultAssem;
import com.ss.android.ugc.aweme.profile.model.FollowStatus;
import com.ss.android.ugc.aweme.profile.model.FollowStatusEvent;

public final class FollowStatusObserver7<T> implements Observer {
    public final FeedAvatarDefaultAssem assem;

    public FollowStatusObserver7(FeedAvatarDefaultAssem feedAvatarDefaultAssem) {
        this.assem = feedAvatarDefaultAssem;
    }

    @Override
    public final void onChanged(Object o) {
        FollowStatus followStatus = (FollowStatus) o;
        // A new event is built on every change, so no event instance is shared between calls.
        this.assem.onFollowEvent(new FollowStatusEvent(followStatus));
    }
}
