/*
 * Resume state for PitayaResourceHelper.observableEnvReady, with one untyped slot beside result
 * and label; resuming re-enters that method with itself as the continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.ml.utils.PitayaResourceHelper;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ml.utils.PitayaResourceHelper", f = "PitayaResourceHelper.kt", l = {24, 26, 29}, m = "observableEnvReady")
public final class ObservableEnvReadyContinuation2 extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final PitayaResourceHelper this$0;

    public ObservableEnvReadyContinuation2(PitayaResourceHelper pitayaResourceHelper, Continuation<? super ObservableEnvReadyContinuation2> continuation) {
        super(continuation);
        this.this$0 = pitayaResourceHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PitayaResourceHelper@631d.observableEnvReady$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are not the inputs of the suspended call; with the label's
        // sign bit set, observableEnvReady goes on from the state saved here.
        Object outcome = this.this$0.observableEnvReady(null, false, this);
        TraceLogger.end("PitayaResourceHelper@631d.observableEnvReady$1");
        return outcome;
    }
}
