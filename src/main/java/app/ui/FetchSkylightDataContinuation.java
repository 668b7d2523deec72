/*
 * Resumable continuation for the repo's getData call. invokeSuspend keeps the resumed value in
 * data, sets the sign bit of stateMask to flag a resumption, and re-enters getData with itself as
 * the continuation. Trace begin and end calls with one label surround the re-entry.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.repo.MixRankSkylightRepo", f = "MixRankSkylightRepo.kt", l = 111, m = "fetchSkylightData")
public final class FetchSkylightDataContinuation extends ContinuationImpl {
    public int stateMask;
    public Object data;
    public Function0 onFinished;
    public final MixRankSkylightRepo repo;

    public FetchSkylightDataContinuation(MixRankSkylightRepo mixRankSkylightRepo, Continuation<? super FetchSkylightDataContinuation> continuation) {
        super(continuation);
        this.repo = mixRankSkylightRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixRankSkylightRepo@4272.fetchSkylightData$1");
        this.data = obj;
        this.stateMask |= Integer.MIN_VALUE;
        // The outcome is returned unchanged, so a suspension marker and a final value both pass
        // straight up.
        Object data = this.repo.getData(null, null, false, null, 0, 0, 0, 0, null, null, false, null, false, null, this);
        TraceLogger.end("MixRankSkylightRepo@4272.fetchSkylightData$1");
        return data;
    }
}
