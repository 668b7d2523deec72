/*
 * Sends an anchor or moderator mute request for one guest in a room. The constructor fixes the
 * context, room id, anchor id and the DisposableBag that holds subscriptions. muteGuest then
 * builds the request with the current multi-guest session id, applies IoMainSchedulerTransformer
 * and subscribes, handing this object, the int argument and the user to the result handlers.
 */
package app.ui;

import Y.AfS146S0200000_13;

import android.content.Context;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiLiveApi;

public final class GuestMuteRequest {
    public final Context context;
    public final long roomId;
    public final long anchorId;
    public final DisposableBag disposables;

    public GuestMuteRequest(Context context, long j, long j2, DisposableBag disposableBag) {
        this.context = context;
        this.roomId = j;
        this.anchorId = j2;
        this.disposables = disposableBag;
    }

    public final void muteGuest(int i, User user) {
        ServiceLocator serviceLocator = ServiceLocator.getInstance();
        ObservableSubscribeKt.subscribeObserver(((MultiLiveApi) serviceLocator.getService(MultiLiveApi.class))
                .anchorOrModeratorMuteGuest(this.anchorId, this.roomId, MultiGuestUtils.getSessionIdLong(LiveInteractServices.getMultiGuestV3Service()), user.getId(), i, null, null)
                .compose(new IoMainSchedulerTransformer<>()), this.disposables, new GuestAudioCallback<>(this, i, user), new AfS146S0200000_13(this, user, 36), null, null, 56);
    }
}
