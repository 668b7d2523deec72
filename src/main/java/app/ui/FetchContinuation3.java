/*
 * Holds the suspended state of the repo's internal fetch so the fetch can resume later. It has a
 * field for each working value, plus the repo that owns the call. On resumption, invokeSuspend
 * records the resumed value, flags the call as a resumption and hands itself back to
 * fetchMixRankSkylightDataInternally. Matching trace begin and end calls with one label surround
 * the re-entry.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.base.repo.MixRankSkylightRepo", f = "MixRankSkylightRepo.kt", l = 298, m = "fetchMixRankSkylightDataInternally")
public final class FetchContinuation3 extends ContinuationImpl {
    public SceneType8 sceneType;
    public boolean forceRefresh;
    public boolean useCache;
    public Function0 onFinished;
    public FollowSkylightExtraData extraData;
    public Object pendingResult;
    public Object rawResult;
    public Object stateValue;
    public int stateMask;
    public ValueBox valueBox;
    public Object data;
    public MixRankSkylightRepo repo;
    public int pageIndex;
    public int pageSize;
    public final MixRankSkylightRepo owner;

    public FetchContinuation3(MixRankSkylightRepo mixRankSkylightRepo, Continuation<? super FetchContinuation3> continuation) {
        super(continuation);
        this.owner = mixRankSkylightRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixRankSkylightRepo@4272.fetchMixRankSkylightDataInternally$1");
        this.pendingResult = obj;
        // Setting the sign bit of stateMask marks this entry as a resumption rather than a fresh
        // call.
        this.stateMask |= Integer.MIN_VALUE;
        // Whatever the fetch method returns, whether a suspension marker or the finished value,
        // goes straight back to the caller.
        Object outcome = this.owner.fetchMixRankSkylightDataInternally(null, false, 0, 0, 0, 0, null, null, false, null, this);
        TraceLogger.end("MixRankSkylightRepo@4272.fetchMixRankSkylightDataInternally$1");
        return outcome;
    }
}
