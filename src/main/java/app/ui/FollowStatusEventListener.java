/*
 * Adapts a typed event handler to a FollowStatusChangeObserver by declaring FollowStatus as its
 * event type and forwarding each event.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.FollowStatus;

public final class FollowStatusEventListener implements TypedEventHandler {
    public final FollowStatusChangeObserver listener;

    public FollowStatusEventListener(FollowStatusChangeObserver listener) {
        this.listener = listener;
    }

    @Override
    public final Class<FollowStatus> getType() {
        return FollowStatus.class;
    }

    @Override
    public final void handle(Object event) {
        // An event of any other type fails here with a ClassCastException.
        final FollowStatus status = (FollowStatus) event;
        this.listener.onChanged(status);
    }
}
