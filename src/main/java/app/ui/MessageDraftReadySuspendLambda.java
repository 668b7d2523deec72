/*
 * Coroutine body that passes its boolean argument through as a boxed result, traced under a fixed
 * label. invoke unboxes the argument, create copies it into ready on a new instance, and that
 * instance runs without suspending. An argument of false therefore returns false.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendDebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.InputExtKt$assembleWhenMessageDraftReady$1$1", f = "InputExt.kt", l = {}, m = "invokeSuspend")
public final class MessageDraftReadySuspendLambda extends BaseSuspendLambda implements Function2 {
    // Holds the value that create copied; any instance built directly through the constructor
    // keeps false.
    public boolean ready;

    public MessageDraftReadySuspendLambda(SuspendContinuation<? super MessageDraftReadySuspendLambda> continuation) {
        super(2, (SuspendContinuation) continuation);
    }

    @Override
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        MessageDraftReadySuspendLambda messageDraftReadySuspendLambda = new MessageDraftReadySuspendLambda((SuspendContinuation) continuation);
        messageDraftReadySuspendLambda.ready = ((Boolean) obj).booleanValue();
        return (SuspendContinuation) messageDraftReadySuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument must be a non-null Boolean. Otherwise this line throws before any tracing
        // starts.
        boolean booleanValue = (Boolean) obj;
        SuspendContinuation continuation = (SuspendContinuation) obj2;
        return ((MessageDraftReadySuspendLambda) (Object) create(Boolean.valueOf(booleanValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("InputExtKt@4328.assembleWhenMessageDraftReady$1$1");
        SuspendIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Object valueOf = Boolean.valueOf(this.ready);
        TraceLogger.end("InputExtKt@4328.assembleWhenMessageDraftReady$1$1");
        return valueOf;
    }
}
