/*
 * A continuation for GetPlaylistCollectionListQuery's suspending operate. On resume it stores the
 * incoming result, sets the label's sign bit and re-enters operate with a null argument and
 * itself, returning operate's result inside trace markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.favorites.business.playlist.api.GetPlaylistCollectionListQuery", f = "GetPlaylistCollectionListQuery.kt", l = {16}, m = "operate")
public final class GetPlaylistCollectionOperateContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final GetPlaylistCollectionListQuery query;

    public GetPlaylistCollectionOperateContinuation(GetPlaylistCollectionListQuery query, Continuation<? super GetPlaylistCollectionOperateContinuation> completion) {
        super((Continuation) completion);
        this.query = query;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("GetPlaylistCollectionListQuery@f583.operate$1");
        this.result = result;
        // The OR sets only the sign bit and leaves the lower bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        Object operate = this.query.operate(null, this);
        TraceLogger.end("GetPlaylistCollectionListQuery@f583.operate$1");
        return operate;
    }
}
