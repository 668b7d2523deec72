/*
 * Resumable state for the suspend call SearchConcatFrameHelper.lazyInflate. invokeSuspend records
 * the incoming result, sets the sign bit of label and calls lazyInflate again with this object. It
 * returns whatever that call returns, which may be the suspended marker or a final value.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.utils.SearchConcatFrameUtils$SearchConcatFrameHelper", f = "SearchConcatFrameUtils.kt", l = 201, m = "lazyInflate")
public final class LazyInflateContinuation extends ContinuationImpl {

    public int label;

    public final SearchConcatFrameHelper controller;

    public Object suspendResult;

    public LazyInflateContinuation(final SearchConcatFrameHelper controller,
            final Continuation<? super LazyInflateContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin(
                "SearchConcatFrameUtils$SearchConcatFrameHelper@26cc.lazyInflate$1");
        // Stored before re-entry so lazyInflate can read the value it was resumed with.
        suspendResult = obj;
        label |= Integer.MIN_VALUE;
        Object lazyInflate = controller.lazyInflate(this);
        TraceLogger.end(
                "SearchConcatFrameUtils$SearchConcatFrameHelper@26cc.lazyInflate$1");
        return lazyInflate;
    }
}
