/*
 * Continuation state for a suspending fetch of live room common info. When resumed, it records the
 * result, flags itself as resumed and calls fetcher.fetchRoomCommonInfo again with itself as the
 * continuation.
 */
package app.ui;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.sea.api.SeaRoomApi$Companion", f = "SeaRoomApi.kt", l = {44}, m = "getLiveRoomCommonInfo")
public final class LiveRoomCommonInfoContinuation extends SuspendContinuationImpl {
    public final SeaRoomInfoFetcher fetcher;
    public Object result;
    // Resume label. The high bit is set on resume, so a label of 1 becomes 1 | MIN_VALUE, a
    // negative number.
    public int label;

    public LiveRoomCommonInfoContinuation(SeaRoomInfoFetcher seaRoomInfoFetcher, CoroutineContinuation<? super LiveRoomCommonInfoContinuation> ks) {
        super((CoroutineContinuation) ks);
        this.fetcher = seaRoomInfoFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaRoomApi$Companion@5513.getLiveRoomCommonInfo$1");
        // The resume value is kept here so the fetch call below can read it from this object.
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        Object access$fetchRoomCommonInfo = this.fetcher.fetchRoomCommonInfo(null, null, this);
        TraceLogger.end("SeaRoomApi$Companion@5513.getLiveRoomCommonInfo$1");
        return access$fetchRoomCommonInfo;
    }
}
