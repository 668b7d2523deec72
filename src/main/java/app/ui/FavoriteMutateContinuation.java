/*
 * Resumption state for CollectResultEmitter.emit. Each resume stores the incoming value, marks the
 * label as resumed, and calls emit again with this continuation inside a trace section. The
 * wrapper and owner fields give emit somewhere to keep values between steps.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.feed.favorite.VideoFavoriteRepository$operator$1$mutateFavorite$$inlined$map$1$2", f = "VideoFavoriteRepository.kt", l = {227, 223}, m = "emit")
public final class FavoriteMutateContinuation extends SuspendContinuationImpl {
    public final CollectResultEmitter emitter;
    public Object result;
    public int label;
    public ResultWrapper7 wrapper;
    public ValueCollector owner;

    public FavoriteMutateContinuation(CollectResultEmitter collectResultEmitter, CoroutineContinuation continuation) {
        super(continuation);
        this.emitter = collectResultEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoFavoriteRepository@a69d.operator$1$mutateFavorite$$inlined$map$1$2$1");
        this.result = obj;
        // Setting the sign bit is how emit can tell a resume apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object emit = this.emitter.emit(null, this);
        TraceLogger.end("VideoFavoriteRepository@a69d.operator$1$mutateFavorite$$inlined$map$1$2$1");
        return emit;
    }
}
