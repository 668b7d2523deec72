/*
 * A two-argument suspend lambda that hands back its first argument unchanged. invoke calls create,
 * which copies that argument into result on a new instance bound to the given continuation, then
 * runs that instance's invokeSuspend with Unit; the body rethrows a failed resume value and
 * otherwise returns the stored result. For example invoke("a", k) returns "a".
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.ss.android.ugc.aweme.im.data.buffer.MessageSearchContentUpdateBufferKt$chunkedWithDebounce$1$1$result$1$1", f = "MessageSearchContentUpdateBuffer.kt", l = {}, m = "invokeSuspend")
public final class ChunkedDebounceResultContinuation extends SuspendLambda implements Function2 {
    // Set only by create; an instance built through the constructor alone keeps null here.
    public Object result;

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("MessageSearchContentUpdateBufferKt@6a78.chunkedWithDebounce$1$1$result$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(value);
        Object currentResult = this.result;
        TraceSection.end("MessageSearchContentUpdateBufferKt@6a78.chunkedWithDebounce$1$1$result$1$1");
        return currentResult;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((ChunkedDebounceResultContinuation) create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ChunkedDebounceResultContinuation(Continuation<? super ChunkedDebounceResultContinuation> continuation) {
        super(2, (Continuation)continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // A new instance per call keeps each call's value separate from this one and from other
        // calls.
        ChunkedDebounceResultContinuation copy = new ChunkedDebounceResultContinuation((Continuation)continuation);
        copy.result = value;
        return (Continuation<Unit>) (Continuation)copy;
    }

    }
