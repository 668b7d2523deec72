package app.ui;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.repository.StreamFetchOrchestrator", f = "StreamFetchOrchestrator.kt", l = {131,
        192, 195, 199, 203}, m = "collectStreamWithRetry$feature_effect_record_release")
public final class CollectStreamContinuation extends ContinuationImpl2 {
    public Function1 L$0;
    public Object L$1;
    public FetchParams2 L$2;
    public PanelTarget L$3;
    public StreamCollectState L$4;
    public Object L$5;
    public StreamRetryState L$6;
    public Object L$7;
    public int I$0;
    public int I$1;
    public boolean Z$0;
    public int label;
    public Object result;
    public final PanelRepository this$0;

    public CollectStreamContinuation(PanelRepository panelRepository2, Continuation<? super CollectStreamContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = panelRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StreamFetchOrchestrator@9130.collectStreamWithRetry$1");
        this.result = obj;
        // Setting the sign bit flags this entry as a resumption, while the lower bits keep the
        // resume point.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.collectStreamWithRetry(null, null, null, 0, null, null, null, this);
        TraceLogger.end("StreamFetchOrchestrator@9130.collectStreamWithRetry$1");
        return outcome;
    }
}
