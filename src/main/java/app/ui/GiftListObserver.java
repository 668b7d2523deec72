/*
 * Receives the result of a gift-list request and hands it, with the parameters captured at
 * construction, to the GiftManager singleton. onNext forwards a response to onGiftListSuccess with
 * the listener itself. onError forwards the throwable to onGiftListFail with the WeakReference
 * instead. Subscribe and complete events are ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager;

import java.lang.ref.WeakReference;

public final class GiftListObserver implements SubscriptionObserver {
    public final long requestId;
    public final long roomId;
    public final boolean forceRefresh;
    public final int sceneType;
    public final GiftListListener listener;
    public final String tag;
    public final WeakReference<GiftListListener> listenerRef;

    public GiftListObserver(long requestId, long roomId, boolean forceRefresh, int sceneType, GiftListListener listener, String tag, WeakReference<GiftListListener> listenerRef) {
        this.requestId = requestId;
        this.roomId = roomId;
        this.forceRefresh = forceRefresh;
        this.sceneType = sceneType;
        this.listener = listener;
        this.tag = tag;
        this.listenerRef = listenerRef;
    }

    @Override
    public void onSubscribe(SubscriptionHandle d) {}

    @Override
    public void onNext(Object value) {
        // Any value that is not a StickerEditRequest throws ClassCastException here, before the
        // manager is reached.
        StickerEditRequest res = (StickerEditRequest)value;
        GiftPanelManager manager = GiftManager.inst();
        long requestId = this.requestId;
        long roomId = this.roomId;
        boolean forceRefresh = this.forceRefresh;
        int sceneType = this.sceneType;
        GiftListListener listener = this.listener;
        String str2 = this.tag;
        // GiftListConfig.giftVersion is read at delivery time, not when the observer was created.
        manager.onGiftListSuccess(requestId, roomId, forceRefresh, sceneType, res, listener, GiftListConfig.giftVersion, str2);
    }

    @Override
    public void onError(Throwable e) {
        GiftManager.inst().onGiftListFail(e, this.requestId, this.sceneType, this.forceRefresh, this.roomId,this.listenerRef, this.tag);
    }

    @Override
    public void onComplete() {}
}
