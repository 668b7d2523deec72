/*
 * Coroutine body that sends one icon-load report after a gift icon loads successfully, without
 * suspending. It uses the duration, count, cache flag and URL captured at construction, bracketed
 * by trace begin and end. create copies the captured values into a new instance, and invoke
 * creates that instance and runs it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.SuspendContinuation;

/**
 * 礼物图标加载成功后发起日志上报。
 */
@CoroutineMetadata(c = "com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.list.viewholder.LiveGiftAbsViewHolderV2$onGiftIconLoadSuccess$1", f = "LiveGiftAbsViewHolderV2.kt", l = {}, m = "invokeSuspend")
public final class GiftIconLoadSuccessCoroutine extends SuspendLambda implements Function2 {
    public final GiftPanelViewHolder2 viewHolder;
    public final long duration;
    public final boolean fromCache;
    public final long count;
    // This may be null, and the report substitutes an empty string for it.
    public final String iconUrl;

    public GiftIconLoadSuccessCoroutine(GiftPanelViewHolder2 viewHolder, long duration, boolean fromCache, long count, String iconUrl, Continuation<? super GiftIconLoadSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewHolder = viewHolder;
        this.duration = duration;
        this.fromCache = fromCache;
        this.count = count;
        this.iconUrl = iconUrl;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new GiftIconLoadSuccessCoroutine(viewHolder, duration, fromCache, count, iconUrl, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SuspendContinuation) (Object) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LiveGiftAbsViewHolderV2@b208.onGiftIconLoadSuccess$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // The first argument 0 and the empty string are fixed, fromCache becomes 1 or 0, and a
        // null URL is sent as an empty string. Example: fromCache true and iconUrl null give (0,
        // 1, "", "", duration, count).
        GiftLogger.reportIconLoad(0, fromCache ? 1 : 0, "", iconUrl == null ? "" : iconUrl, duration, count);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LiveGiftAbsViewHolderV2@b208.onGiftIconLoadSuccess$1");
        return unit;
    }
}
