/*
 * Handles a failed home-data request for the profile host, inside a trace section. It posts a
 * failure state with code -1 and a message derived from the throwable. It then resumes the waiting
 * continuation with that throwable wrapped as a Result failure.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.game.partnership.mixlayout.business.common.model.RawGameDetailHomeResponse$ResponseData;

public final class GameProfileErrorConsumer<T> implements Consumer2 {
    public final GameProfileMixPageHost profileHost;
    public final Continuation<RawGameDetailHomeResponse$ResponseData> continuation;

    public GameProfileErrorConsumer(GameProfileMixPageHost gameProfileMixPageHost, CancellableContinuation cancellableContinuation) {
        this.profileHost = gameProfileMixPageHost;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GameProfileMixPageHost@e062.requestGameDetailHomeData$2$1$2");
        Throwable th = (Throwable) obj;
        this.profileHost.postState(DslResults.failure(-1, ErrorMessages.errorMessage(th)), false);
        Continuation<RawGameDetailHomeResponse$ResponseData> continuation = this.continuation;
        Result.Failure failure = new Result.Failure(th);
        Result.constructor_impl(failure);
        // Resuming with Result.Failure makes the suspended caller throw this same throwable.
        continuation.resumeWith(failure);
        TraceLogger.end("GameProfileMixPageHost@e062.requestGameDetailHomeData$2$1$2");
    }
}
