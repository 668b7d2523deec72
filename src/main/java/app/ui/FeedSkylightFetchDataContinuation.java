/*
 * Coroutine continuation for FeedSkyLightRepoV2.fetchSkylightData that keeps the callback across a
 * suspension and holds the repo to re-enter on resume.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.repo.FeedSkylightRepoV2", f = "FeedSkylightRepoV2.kt", l = {117}, m = "fetchSkylightData")
public final class FeedSkylightFetchDataContinuation extends SuspendContinuationImpl {
    public Function0 callback;
    public final FeedSkyLightRepoV2 repo;

    public Object result;
    public int label;

    public FeedSkylightFetchDataContinuation(FeedSkyLightRepoV2 feedSkyLightRepoV2, Continuation<? super FeedSkylightFetchDataContinuation> continuation) {
        super(continuation);
        this.repo = feedSkyLightRepoV2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("FeedSkylightRepoV2@78c2.fetchSkylightData$1");
        // result receives the value or failure the coroutine resumed with.
        this.result = obj;
        // The sign bit on label tells fetchSkylightData it is resuming with this continuation
        // rather than starting fresh.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.repo.fetchSkylightData(null, null, false, null, 0, 0, 0, 0, null, null, false, null, false, null, this);
        TraceSection.end("FeedSkylightRepoV2@78c2.fetchSkylightData$1");
        return outcome;
    }
}
