/*
 * A one-argument suspend lambda whose body does nothing beyond tracing: it checks the incoming
 * result, opens and closes a TraceLogger span, and returns Unit. invoke takes only the
 * continuation and runs a fresh instance at once.
 */
package app.ui;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.ResultKt;

/** Empty suspend lambda for IMSendMessageServiceImplKt.runSerialOnceSafe. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.im.send.service.IMSendMessageServiceImplKt$runSerialOnceSafe$2", f = "IMSendMessageServiceImpl.kt", l = {}, m = "invokeSuspend")
public final class RunSerialOnceSafeAction extends SuspendLambda implements Function1 {

    public RunSerialOnceSafeAction(Continuation<? super RunSerialOnceSafeAction> c) {
        // Arity 1, since the lambda receives only its continuation.
        super(1, (Continuation) c);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        // Carries no state, so the copy is simply a new instance bound to the completion.
        return (Continuation) new RunSerialOnceSafeAction((Continuation<? super RunSerialOnceSafeAction>) completion);
    }

    @Override
    public final Object invoke(Object c) {
        Continuation continuation = (Continuation) c;
        return new RunSerialOnceSafeAction(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IMSendMessageServiceImplKt@b208.runSerialOnceSafe$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows only if result is a failure; invoke passes Unit, so on that path it returns
        // normally.
        ResultKt.throwOnFailure(result);
        TraceLogger.end("IMSendMessageServiceImplKt@b208.runSerialOnceSafe$2");
        return Unit.INSTANCE;
    }
}
