/*
 * A one-argument suspend lambda whose body only rethrows a failed resume result and then returns
 * null. invoke treats its argument as the completion continuation, builds a fresh instance around
 * it and runs the body at once, so the continuation is the only input and no value comes out.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.data.buffer.MessageSearchContentUpdateBufferKt$chunkedWithDebounce$1$1$result$1$2", f = "MessageSearchContentUpdateBuffer.kt", l = {}, m = "invokeSuspend")
public final class ChunkedDebounceNoopContinuation extends SuspendLambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        Continuation continuation = (Continuation) value;
        new ChunkedDebounceNoopContinuation(continuation).invokeSuspend(Unit.INSTANCE);
        // Callers always get null here; a failure raised in the body reaches them as an exception
        // instead.
        return null;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("MessageSearchContentUpdateBufferKt@6a78.chunkedWithDebounce$1$1$result$1$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        TraceSection.end("MessageSearchContentUpdateBufferKt@6a78.chunkedWithDebounce$1$1$result$1$2");
        return null;
    }

    public ChunkedDebounceNoopContinuation(Continuation<? super ChunkedDebounceNoopContinuation> continuation) {
        // The 1 matches the single parameter of Function1.invoke.
        super(1, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation)new ChunkedDebounceNoopContinuation((Continuation) continuation);
    }
}
