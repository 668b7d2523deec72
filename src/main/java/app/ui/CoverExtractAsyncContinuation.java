/*
 * Resumption state for the suspending extractCoverAsync call on CoverExtractionManager. The
 * request and save task are held in fields. invokeSuspend records the resumed value, flags label
 * and calls extractCoverAsync again with this object, between TraceLogger markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.edit.cover.manager.framework.CoverExtractionManager", f = "CoverExtractionManager.kt", l = {93}, m = "extractCoverAsync")
public final class CoverExtractAsyncContinuation extends SuspendContinuationImpl {

    // These fields hold values extractCoverAsync keeps while suspended.
    public CoverExtractionRequest request;
    public SaveFileTask saveTask;
    public Object result;
    public int label;
    public final CoverExtractionManager this$0;

    public CoverExtractAsyncContinuation(CoverExtractionManager coverExtractionManager, Continuation<? super CoverExtractAsyncContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = coverExtractionManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CoverExtractionManager@18bd.extractCoverAsync$1");
        this.result = obj;
        // The sign bit of label marks this continuation as resumed, per the Kotlin coroutine
        // convention.
        this.label |= Integer.MIN_VALUE;
        Object extractCoverAsync = this.this$0.extractCoverAsync(null, this);
        TraceLogger.end("CoverExtractionManager@18bd.extractCoverAsync$1");
        return extractCoverAsync;
    }
}
