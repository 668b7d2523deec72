/*
 * Holds the suspended state of FeatureHelper.constructAiInputBatch. When resumed, it stores the
 * result, flags the call as a resumption and re-enters that method with itself as continuation.
 * The call sits between trace begin and end markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.chatlist.impl.feature.messagerequest.util.DmProcessorUtils", f = "DmProcessorUtils.kt", l = 67, m = "constructAiInputBatch$im_chatlist_impl_release")
public final class AiInputBatchContinuation extends SuspendContinuationImpl {
    /**
     * L$0 and L$1 keep values across suspension; only the resumed method reads them.
     */
    public Object L$0;
    public Object L$1;
    public Object result;
    public int label;
    public final FeatureHelper this$0;

    public AiInputBatchContinuation(FeatureHelper featureHelper, CoroutineContinuation<? super AiInputBatchContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.this$0 = featureHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DmProcessorUtils@fa77.constructAiInputBatch$1");
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The null argument is not the real input. The return value may be the suspension marker
        // and is passed back unchanged.
        Object batch = this.this$0.constructAiInputBatch(null, this);
        TraceLogger.end("DmProcessorUtils@fa77.constructAiInputBatch$1");
        return batch;
    }
}
