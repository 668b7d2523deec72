/*
 * Holds the suspended state of PopularStickerListManager.fetchOnlineAndUpdateCacheV2 between
 * resumptions: only the manager, the last resume result and the state label. invokeSuspend stores
 * the result, flags the label and re-enters the manager method with this object, inside a
 * TraceLogger begin/end pair.
 */
package app.ui;

import com.ss.android.ugc.aweme.util.PopularStickerListManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation class for suspend function: PopularStickerListManager.fetchOnlineAndUpdateCacheV2
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.util.PopularStickerListManager",
        f = "PopularStickerListManager.kt",
        l = {186, 200},
        m = "fetchOnlineAndUpdateCacheV2"
)
public final class FetchOnlineCacheV2Continuation extends ContinuationImpl {

    public final PopularStickerListManager manager;
    // Value the coroutine was last resumed with, kept for the manager method to read.
    public Object result;
    public int label;

    public FetchOnlineCacheV2Continuation(PopularStickerListManager manager, Continuation<? super FetchOnlineCacheV2Continuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("PopularStickerListManager@7b34.fetchOnlineAndUpdateCacheV2$1");
        this.result = $result;
        // Setting the sign bit tells the manager method this is a resumption, so it continues from
        // the state in the lower bits instead of starting over.
        this.label |= Integer.MIN_VALUE;
        final Object returnValue = this.manager.fetchOnlineAndUpdateCacheV2(this);
        TraceLogger.end("PopularStickerListManager@7b34.fetchOnlineAndUpdateCacheV2$1");
        return returnValue;
    }
}
