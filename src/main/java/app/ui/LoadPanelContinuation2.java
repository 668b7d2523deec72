/*
 * Holds the resume state of SeriesServiceImpl's suspend loadPanel, whose suspending work is the
 * fetchPaidCollectionPanel call made here. On resumption it stores the result, flags itself as
 * resuming and calls back into that function inside a TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl", f = "SeriesServiceImpl.kt", l = {226}, m = "loadPanel")
public final class LoadPanelContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public final SeriesServiceImpl this$0;

    public LoadPanelContinuation2(SeriesServiceImpl seriesServiceImpl, Continuation<? super LoadPanelContinuation2> continuation) {
        super((Continuation) continuation);
        this.this$0 = seriesServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesServiceImpl@1551.loadPanel$1");
        this.result = obj;
        // Setting the sign bit marks this object as already in use, so the suspend function picks
        // up label and result from it instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        // May return COROUTINE_SUSPENDED if the call suspends again; the value is passed up
        // unchanged.
        Object fetchPaidCollectionPanel = this.this$0.fetchPaidCollectionPanel(0, this);
        TraceLogger.end("SeriesServiceImpl@1551.loadPanel$1");
        return fetchPaidCollectionPanel;
    }
}
