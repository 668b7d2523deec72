/*
 * Handles a failed home-data request for the detail host, inside a trace section. It posts a
 * failure state with code -1 and a message derived from the throwable. It then resumes the waiting
 * continuation with that throwable wrapped as a Result failure.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.RawGameDetailHomeResponse$ResponseData;

public final class GameDetailErrorConsumer<T> implements Consumer2 {
    public final GameDetailMixPageHost presenter;
    public final Continuation<RawGameDetailHomeResponse$ResponseData> continuation;

    public GameDetailErrorConsumer(GameDetailMixPageHost gameDetailMixPageHost, CancellableContinuation cancellableContinuation) {
        this.presenter = gameDetailMixPageHost;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameDetailMixPageHost@9f5f.requestGameDetailHomeData$2$1$2");
        Throwable th = (Throwable) obj;
        this.presenter.postState(DslResults.failure(-1, ErrorMessages.errorMessage(th)), false);
        Continuation<RawGameDetailHomeResponse$ResponseData> continuation = this.continuation;
        Result.Failure failure = new Result.Failure(th);
        Result.constructor_impl(failure);
        // Resuming with Result.Failure makes the suspended caller throw this same throwable at its
        // suspension point.
        continuation.resumeWith(failure);
        TraceLogger.end("GameDetailMixPageHost@9f5f.requestGameDetailHomeData$2$1$2");
    }
}
