/*
 * This coroutine body adds a captured live effect to the monitor manager under the gift_monitor
 * key. It then sends an apply event carrying the effect's id and finally runs a captured callback.
 * create rebuilds the lambda with the same effect and callback for a new continuation, and invoke
 * runs it once with Unit; nothing in the body suspends.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugInfo
(c = "com.bytedance.android.livesdk.sticker.StickerMonitorEffectHelper$applyMonitorEffect$1$2$1"
        , f = "StickerMonitorEffectHelper.kt"
        ,l = {}
        ,m = "invokeSuspend"
)
public final class ApplyMonitorEffectCoroutine extends SuspendLambda implements Function2 {
    // liveEffect must be non-null, because invokeSuspend reads its id with no null check.
    public final LiveEffect liveEffect;
    public final Runnable runnable;

    public ApplyMonitorEffectCoroutine(LiveEffect liveEffect, Runnable runnable, Continuation<? super ApplyMonitorEffectCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.liveEffect = liveEffect;
        this.runnable = runnable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ApplyMonitorEffectCoroutine(this.liveEffect, this.runnable, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyMonitorEffectCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StickerMonitorEffectHelper@a9e4.applyMonitorEffect$1$2$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        // gift_monitor is the same key that StickerGiftEffectListener reads and removes when a
        // gift effect finishes playing.
        EffectComposers.getMonitorManager().addEffect(this.liveEffect, "gift_monitor");
        StickerMonitorHelper stickerMonitorHelper = StickerMonitorHelper.instance;
        long effectId = this.liveEffect.getEffectId();
        stickerMonitorHelper.getClass();
        EventLogBuilder createEvent = LiveEventFactory.createEvent("gift_sticker_monitor_effect_apply");
        // The common parameters are filled in with the effect id before the event is sent.
        StickerMonitorHelper.appendCommonParams(createEvent, effectId);
        createEvent.send();
        // The callback runs last, only after the effect has been added and the event sent; an
        // exception from either step means it never runs.
        this.runnable.run();
        Unit success = Unit.INSTANCE;
        TraceLogger.end("StickerMonitorEffectHelper@a9e4.applyMonitorEffect$1$2$1");
        return success;
    }
}
