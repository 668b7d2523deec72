/*
 * Turns a map of live room ids into a live state for one avatar: accept receives the map, looks up
 * the entry for the stored key, writes the resolved id onto a User and hands the key and id to a
 * downstream Consumer2. Two variants share the same steps and differ only in the helper held in
 * first, whose aweme decides the empty case and whose cancel runs when the live state is cleared.
 */
package Y;

import X.Consumer2;
import X.LiveEntranceAnimator;
import X.LiveEntryPresenter;
import X.LongPair;
import X.TraceLogger;

import com.ss.android.ugc.aweme.commercialize.service.ICommerceCommonService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;

import java.util.Map;

public class AvatarLiveStateConsumer implements Consumer2 {
    /**
     * Chooses the handler in accept: 0 expects a LiveEntryPresenter in first, 1 a
     * LiveEntranceAnimator; any other value makes accept return without doing anything.
     */
    public final int kind;
    /**
     * Serves as the lookup key into the delivered map rather than a resolved room; second holds
     * the User whose roomId is written and third the Consumer2 that receives the result.
     */
    public long roomId;
    public Object first;
    public Object second;
    public Object third;


    /**
     * The long key is autoboxed to Long before Map.get, so only Long keys in the map can match. A
     * null map skips every step between the paired TraceLogger calls, and the callback is not
     * invoked.
     */
    public static final void refreshLiveStateProxy(AvatarLiveStateConsumer consumer, Object value) {
        TraceLogger.begin("AvatarBorderViewControllerProxy@56c1.tryRefreshLiveState$1");
        Map liveRoomIds = (Map) value;
        if(liveRoomIds != null) {
            long key = consumer.roomId;
            LiveEntryPresenter liveEntryPresenter = (LiveEntryPresenter) consumer.first;
            User user = (User) consumer.second;
            Consumer2 callback = (Consumer2) consumer.third;
            Long liveRoomId = (Long) liveRoomIds.get(key);
            // A missing or zero entry leaves user.roomId at 0 on both branches below; they differ
            // only in that the non-commerce path also cancels the presenter.
            if(liveRoomId == null || liveRoomId.longValue() == 0L) {
                Aweme aweme = liveEntryPresenter.aweme;
                // Without a live room only commerce videos keep their state
                if(aweme == null || !ServiceManager.get().getService(ICommerceCommonService.class).isCommerceVideo(aweme)) {
                    liveRoomId = 0L;
                    user.roomId = 0L;
                    liveEntryPresenter.cancel();
                }
                else {
                    user.roomId = liveRoomId == null ? 0L : liveRoomId;
                }
            }
            else {
                user.roomId = liveRoomId;
            }

            // Example: map {42L=7L} with roomId 42 sets user.roomId to 7 and sends LongPair(42,
            // 7); a missing entry sends LongPair(42, 0).
            callback.accept(new LongPair(key, liveRoomId != null ? liveRoomId.longValue() : 0L));
        }

        TraceLogger.end("AvatarBorderViewControllerProxy@56c1.tryRefreshLiveState$1");
    }

    /**
     * Same steps as refreshLiveStateProxy, with a LiveEntranceAnimator in first supplying aweme
     * and receiving cancel.
     */
    public static final void refreshLiveState(AvatarLiveStateConsumer consumer, Object value) {
        TraceLogger.begin("AvatarBorderViewController@a9c6.tryRefreshLiveState$1");
        Map liveRoomIds = (Map) value;
        if(liveRoomIds != null) {
            long key = consumer.roomId;
            LiveEntranceAnimator liveEntranceAnimator = (LiveEntranceAnimator) consumer.first;
            User user = (User) consumer.second;
            Consumer2 callback = (Consumer2) consumer.third;
            Long liveRoomId = (Long) liveRoomIds.get(key);
            if(liveRoomId == null || liveRoomId.longValue() == 0L) {
                Aweme aweme = liveEntranceAnimator.aweme;
                // Without a live room only commerce videos keep their state
                if(aweme == null || !ServiceManager.get().getService(ICommerceCommonService.class).isCommerceVideo(aweme)) {
                    liveRoomId = 0L;
                    user.roomId = 0L;
                    liveEntranceAnimator.cancel();
                }
                else {
                    user.roomId = liveRoomId == null ? 0L : liveRoomId;
                }
            }
            else {
                user.roomId = liveRoomId;
            }

            callback.accept(new LongPair(key, liveRoomId != null ? liveRoomId.longValue() : 0L));
        }

        TraceLogger.end("AvatarBorderViewController@a9c6.tryRefreshLiveState$1");
    }

    @Override
    public final void accept(Object object0) {
        switch(this.kind) {
            case 0: {
                AvatarLiveStateConsumer.refreshLiveStateProxy(this, object0);
                return;
            }
            case 1: {
                AvatarLiveStateConsumer.refreshLiveState(this, object0);
                return;
            }
            default: {
                return;
            }
        }
    }

    public AvatarLiveStateConsumer(long roomId, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.roomId = roomId;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
