/*
 * Holds the suspended state of PopularStickerListManager.fetchOnlineAndUpdateCache between
 * resumptions: the manager, two saved values, the last resume result and the state label. On
 * resume, invokeSuspend records the result, marks the label and calls back into the manager method
 * with this object, bracketing the call with TraceLogger begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.util.PopularStickerListManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation class for suspend function: PopularStickerListManager.fetchOnlineAndUpdateCache
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.util.PopularStickerListManager",
        f = "PopularStickerListManager.kt",
        l = {165, 180},
        m = "fetchOnlineAndUpdateCache"
)
public final class FetchOnlineCacheContinuation extends ContinuationImpl {

    public final PopularStickerListManager manager;
    // cacheList and param are never set in this class; they keep values for the manager method
    // across a suspension point.
    public StickerSourceType2 cacheList;
    public Object param;
    public Object result;
    public int label;

    public FetchOnlineCacheContinuation(PopularStickerListManager manager, Continuation<? super FetchOnlineCacheContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("PopularStickerListManager@7b34.fetchOnlineAndUpdateCache$1");
        this.result = $result;
        // The sign bit marks the call as a resumption so the manager method reuses this
        // continuation; the lower bits still say which suspension point to continue from.
        this.label |= Integer.MIN_VALUE;
        // The null arguments stand in for the originals, which a resumed call takes from this
        // object; the result, possibly the suspension marker, is returned unchanged.
        final Object returnValue = this.manager.fetchOnlineAndUpdateCache(null, null, this);
        TraceLogger.end("PopularStickerListManager@7b34.fetchOnlineAndUpdateCache$1");
        return returnValue;
    }
}
