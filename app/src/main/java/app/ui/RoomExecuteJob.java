/*
 * Runs a Callable inside a coroutine job and reports the outcome to a separate cancellable
 * continuation instead of returning it, so the code waiting on that continuation gets either the
 * value or the exception.
 */
package app.ui;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.Continuation;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: CoroutinesRoom.kt */
@DebugMetadata(c = "androidx.room.CoroutinesRoom$Companion$execute$4$job$1", f = "CoroutinesRoom.kt", l = {}, m = "invokeSuspend")
public final class RoomExecuteJob extends SuspendLambda implements Function2 {
    public final Callable<Object> callable;
    // The continuation to resume; it is kept by create so every copy resumes the same waiter.
    public final CancellableContinuation<Object> continuation;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RoomExecuteJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public RoomExecuteJob(Callable<Object> callable, CancellableContinuation<Object> cancellableContinuation, Continuation<? super RoomExecuteJob> continuation) {
        super(2, (Continuation) continuation);
        this.callable = callable;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation) new RoomExecuteJob(this.callable, this.continuation, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Checked before the try block, so a failed resume result propagates out of the job rather
        // than reaching the continuation.
        ResultKt.throwOnFailure(obj);
        try {
            Object result = this.callable.call();
            Continuation target = this.continuation;
            Result2.wrapResult(result);
            // A successful value is passed straight to resumeWith, which the waiting code receives
            // as its result.
            target.resumeWith(result);
        } catch (Throwable t) {
            Continuation target = this.continuation;
            // Any throwable from the callable, checked or runtime, is wrapped as a failure so the
            // waiting code rethrows it at its suspension point.
            Result.Failure resultFailure = new Result.Failure(t);
            Result2.wrapResult(resultFailure);
            target.resumeWith(resultFailure);
        }
        // The job itself always finishes with Unit; the real outcome travels only through the
        // continuation.
        return Unit.INSTANCE;
    }
}
