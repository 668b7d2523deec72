/*
 * Resumes a waiting coroutine with a failure when an error arrives, so the suspended caller sees
 * the throwable thrown from its await point.
 */
package app.ui;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class AwaitErrorConsumer<T> implements Consumer2 {
    public final CancellableContinuation<T> continuation;

    public AwaitErrorConsumer(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ToplivePageDataManagerKt@74a7.await$2$disposable$2");
        Throwable throwable = (Throwable) obj;
        Continuation target = this.continuation;
        // Wrapping the throwable in Result.Failure is what makes resumeWith rethrow it in the
        // caller instead of returning it as a value.
        Result.Failure resultFailure = new Result.Failure(throwable);
        Result2.wrapResult(resultFailure);
        target.resumeWith(resultFailure);
        TraceLogger.end("ToplivePageDataManagerKt@74a7.await$2$disposable$2");
    }
}
