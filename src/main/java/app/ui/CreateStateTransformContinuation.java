/*
 * Holds the suspended state of the CreateState transform. Its model, state, result and label
 * fields keep values between resumes, and resuming re-enters AigcGenerationStates.restoreState
 * with this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aikit.api.create.CreateState;
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCCreationModel;

@DebugInfo(c = "com.ss.android.ugc.aweme.aikit.api.create.CreateStateKt", f = "CreateState.kt", l = 83, m = "transform")
public final class CreateStateTransformContinuation extends SuspendContinuationImpl {
    public AIGCCreationModel model;
    public CreateState state;
    public Object result;
    public int label;

    public CreateStateTransformContinuation(Continuation<? super CreateStateTransformContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CreateStateKt@6829.transform$1");
        this.result = result;
        // OR keeps every existing bit and sets the top one, so a label of 1 becomes 0x80000001.
        this.label = this.label | 0x80000000;
        // The leading arguments are null; this continuation is the last argument, and whatever
        // restoreState returns is passed straight back.
        Object returned = AigcGenerationStates.restoreState(null, null, null, this);
        TraceLogger.end("CreateStateKt@6829.transform$1");
        return returned;
    }
}
