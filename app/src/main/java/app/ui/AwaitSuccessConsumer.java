/*
 * Resumes a waiting coroutine with the value it receives, completing the await that
 * AwaitErrorConsumer would otherwise end with a failure.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuation;

public final class AwaitSuccessConsumer<T> implements Consumer2 {
    public final CancellableContinuation<T> continuation;

    public AwaitSuccessConsumer(CancellableContinuation cancellableContinuation) {
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ToplivePageDataManagerKt@74a7.await$2$disposable$1");
        Continuation target = this.continuation;
        Result2.wrapResult(obj);
        // The raw value is passed as a successful Result, so the suspended caller gets it back
        // unchanged as the await result.
        target.resumeWith(obj);
        TraceLogger.end("ToplivePageDataManagerKt@74a7.await$2$disposable$1");
    }
}
