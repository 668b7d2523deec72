/*
 * Turns user follow status events into follow pairs: the status is copied into a new pair, which
 * is pushed to the presenter's subject and posted on the event bus.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;
import com.ss.android.ugc.aweme.profile.model.User;

public final class FollowEventHandler {

    public FollowTarget target;

    @BusSubscribe
    public void onEvent(FollowStatusEvent2 event) {
        // Events that arrive before a target is set, or that carry a non-User payload, are
        // ignored; the target must be a FollowHostAdapter.
        if (target != null && event.payload instanceof User) {
            FollowPair pair = new FollowPair();
            pair.status = event.status;
            pair.followStatus = event.status;
            String uid = ((User) event.payload).getUid();
            // A null uid leaves the pair's user id at its default value.
            if (uid != null) {
                pair.userId = CastLongProtector.parseLong(uid);
            }
            ((app.ui.FollowHostAdapter) target).presenter.pairSubject.onNext(pair);
            EventBus10.getInstance().post(new FollowPairEvent(pair));
        }
    }
}
