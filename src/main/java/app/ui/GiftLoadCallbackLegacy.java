/*
 * Image load listener for one gift item bound to a GiftLoadTargetLegacy. Success emits Unit on the
 * result subject and then calls onItemLoaded on the holder's GiftPanelCallback. Failure calls
 * onItemLoadFailed and emits nothing.
 */
package app.ui;

import kotlin.Unit;

public final class GiftLoadCallbackLegacy extends SimpleImageListener {
    public final BaseGiftItem2<? extends LinkBase> item;
    public final Subject<Unit> result;
    public final GiftLoadTargetLegacy viewHolder;

    public GiftLoadCallbackLegacy(Subject<Unit> subject, GiftLoadTargetLegacy giftLoadTargetLegacy, BaseGiftItem2<? extends LinkBase> baseGiftItem2) {
        super();
        this.result = subject;
        this.viewHolder = giftLoadTargetLegacy;
        this.item = baseGiftItem2;
    }

    @Override
    public final void onLoadFailed(String uri, Exception e) {
        Logger26.log("onLoadFailed");
        // The callback is read at event time, so one assigned after construction is used. A null
        // callback makes this a log-only failure.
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
    public final void onLoadSuccess(int originWidth, int originHeight, String uri) {
        Logger26.log("onLoadSuccess");
        // Emission happens before, and regardless of, the panel callback.
        this.result.onNext(Unit.INSTANCE);
        GiftPanelCallback giftPanelCallback = this.viewHolder.callback;
        if (giftPanelCallback != null) {
            giftPanelCallback.onItemLoaded(this.item);
        }
    }
}
