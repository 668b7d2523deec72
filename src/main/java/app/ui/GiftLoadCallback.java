/*
 * Image load listener for one gift item. On success it emits Unit on the result subject, then
 * tells the view holder's GiftPanelCallback the item loaded. On failure it reports
 * onItemLoadFailed without emitting. Starting a load is only logged.
 */
package app.ui;

import kotlin.Unit;

public final class GiftLoadCallback extends SimpleImageListener {
    public final BaseGiftItem2<? extends LinkBase> item;
    public final Subject<Unit> result;
    public final GiftLoadTarget viewHolder;

    public GiftLoadCallback(Subject<Unit> result, GiftLoadTarget viewHolder, BaseGiftItem2<? extends LinkBase> baseGiftItem2) {
        super();
        this.result = result;
        this.viewHolder = viewHolder;
        this.item = baseGiftItem2;
    }

    @Override
    public final void onLoadFailed(String str, Exception exc) {
        Logger26.log("onLoadFailed");
        // The callback is read from the holder when the event fires, not when the listener is
        // built. A callback set or cleared later is therefore honoured, and null skips the
        // notification.
        GiftPanelCallback giftPanelCallback = this.viewHolder.callback;
        if (giftPanelCallback != null) {
            giftPanelCallback.onItemLoadFailed(this.item);
        }
    }

    @Override
    public final void onLoadStarted() {
        Logger26.log("onLoadStarted");
    }

    @Override
    public final void onLoadSuccess(int originWidth, int originHeight, String str) {
        Logger26.log("onLoadSuccess");
        // The subject is notified first, even when the holder has no callback.
        this.result.onNext(Unit.INSTANCE);
        GiftPanelCallback giftPanelCallback = this.viewHolder.callback;
        if (giftPanelCallback != null) {
            giftPanelCallback.onItemLoaded(this.item);
        }
    }
}
