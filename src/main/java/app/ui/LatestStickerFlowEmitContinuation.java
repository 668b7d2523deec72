/*
 * Holds the state for a suspending emit call on a CollectorDispatcher: it stores the resume result
 * and label, and on resumption re-enters collector.emit with itself as the continuation.
 */
package app.ui;

import Y.CollectorDispatcher;

import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.presenter.DefaultStickerState$latestWantToUseStickerFlow$$inlined$transform$1$1", f = "DefaultStickerState.kt", l = {227, 228}, m = "emit")
public final class LatestStickerFlowEmitContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    public final CollectorDispatcher collector;

    public LatestStickerFlowEmitContinuation(CollectorDispatcher dispatcher, Continuation continuation) {
        super(continuation);
        this.collector = dispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultStickerState@7d1.latestWantToUseStickerFlow$$inlined$transform$1$1$1");
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption rather than a fresh emit,
        // as in the usual Kotlin convention; emit's return value, which may be the suspended
        // marker, is passed straight back.
        this.label |= Integer.MIN_VALUE;
        Object object = this.collector.emit(null, this);
        TraceLogger.end("DefaultStickerState@7d1.latestWantToUseStickerFlow$$inlined$transform$1$1$1");
        return object;
    }
}
