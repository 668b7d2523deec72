/*
 * Coroutine body that registers a handler with a recorder component's message exchange, wrapped in
 * trace begin and end markers. create builds a fresh copy bound to a new continuation, and invoke
 * runs that copy at once with Unit. The body has no suspension points, so registration finishes
 * within the first resume.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import sio.a;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.RecordStickerLogicComponent$addEffectMessageExchangeHandler$2$1", f = "RecordStickerLogicComponent.kt", l = {}, m = "invokeSuspend")
public final class EffectMessageHandlerContinuation extends SuspendLambda implements Function2 {
    public final RecordStickerLogicComponent component;
    public final GreenScreenAction handler;

    public EffectMessageHandlerContinuation(RecordStickerLogicComponent recordStickerLogicComponent, GreenScreenAction greenScreenAction, Continuation<? super EffectMessageHandlerContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.component = recordStickerLogicComponent;
        this.handler = greenScreenAction;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EffectMessageHandlerContinuation(this.component, this.handler, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a new copy rather than on this instance.
        return ((a) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RecordStickerLogicComponent@6428.addEffectMessageExchangeHandler$2$1");
        // The suspended marker is fetched but unused, since nothing here suspends.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Checked first, so a failed resume value stops the body before the handler is registered.
        ResultUtils.throwOnFailure(obj);
        this.component.messageExchange.register(this.handler);
        Unit discard = Unit.INSTANCE;
        TraceLogger.end("RecordStickerLogicComponent@6428.addEffectMessageExchangeHandler$2$1");
        return discard;
    }
}
