/*
 * Handles a follow result from a stream. It tells the presenter's status listener, attaches the
 * captured extras to the pair, posts bus events and feeds the presenter's subject. When a current
 * user exists, it also logs a follow or unfollow event; the flag, action and ids all come from the
 * constructor.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;

import java.util.HashMap;

public final class FollowStatusConsumer implements Consumer2 {

    public final FollowPresenter presenter;
    public final HashMap extras;
    public final boolean postPairEvent;
    public final int action;
    public final long adopterId;
    public final long roomId;

    public FollowStatusConsumer(
            FollowPresenter presenter,
            HashMap extras,
            boolean postPairEvent,
            int action,
            long adopterId,
            long roomId) {
        this.presenter = presenter;
        this.extras = extras;
        this.postPairEvent = postPairEvent;
        this.action = action;
        this.adopterId = adopterId;
        this.roomId = roomId;
    }

    @Override
    public final void accept(Object object) {
        FollowPair followPair = (FollowPair) object;
        FollowPresenter followPresenter = presenter;
        HashMap extra = extras;
        boolean postEvent = postPairEvent;
        int action = this.action;
        long userId = adopterId;
        long roomOwner = roomId;

        // Begin and end bracket the whole handling with the same tag; an exception thrown between
        // them skips the end call.
        TraceLogger.begin("UserCenter@ffac.follow$1L");
        followPresenter.statusListener.onFollowStatusChanged(followPair.followStatus, followPair.userId);
        // Extras are attached after the status listener call, so that listener sees the pair
        // without them.
        followPair.extra = extra;

        // FollowPairEvent is posted only when requested, while FollowPairNotifyEvent is posted
        // every time.
        if (postEvent) {
            EventBus10.getInstance().post(new FollowPairEvent(followPair));
        }
        EventBus10.getInstance().post(new FollowPairNotifyEvent(followPair));
        followPresenter.pairSubject.onNext(followPair);

        // Without a current user, no log event is written.
        if (followPresenter.currentUser != null) {
            long currentUserId = followPresenter.currentUser.getId();
            // Action 1 logs a follow; any other value logs an unfollow.
            String eventName = action == 1 ? "ttlive_follow" : "ttlive_unfollow";
            HashMap logParams = new HashMap();
            // The proponent is the current user, while the adopter and room ids come from the
            // constructor.
            logParams.put("proponent_id", currentUserId);
            logParams.put("adopter_id", userId);
            logParams.put("room_id", roomOwner);
            ErrorReporter18.logEvent(0, EventName2.of(eventName), logParams);
        }
        TraceLogger.end("UserCenter@ffac.follow$1L");
    }
}
