/*
 * androidx Observer that, on each change, passes a new ReflowFollowStatusJob for the owner and
 * status to _0nC6.LIZLLL, using the owner's scope and _0RIO.LIZJ. Values that are not a
 * FollowStatus fail the cast.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

import X._0RIO;
import X._0nC6;

public final class FollowStatusObserver2<T> implements Observer {
    public final ShareTaskOwner owner;

    public FollowStatusObserver2(ShareTaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object status) {
        _0nC6.LIZLLL(
            owner.scope,
            _0RIO.LIZJ,
            null,
            new ReflowFollowStatusJob(owner, (FollowStatus) status, null),
            2
        );
    }
}
