package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl;

/* compiled from: MixStudioStatusRepoImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl", f = "MixStudioStatusRepoImpl.kt", l = {350, 370}, m = "cancelGeneration")
public final class CancelGenerationContinuation2 extends SuspendContinuationImpl {
    // L$0 keeps one local alive between the two suspension points of the cancel flow.
    public Object L$0;
    public Object result;
    public int label;
    public final MixStudioStatusRepoImpl repo;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioStatusRepoImpl@50f0.cancelGeneration$1");
        // The resume value is stored first so the resumed step can read it.
        this.result = obj;
        // Flag the label so the suspend method resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        // The flagged label makes cancelGeneration continue from this object's state instead of
        // using the null argument.
        Object objFetchTaskStatus = this.repo.cancelGeneration(null, this);
        TraceLogger.end("MixStudioStatusRepoImpl@50f0.cancelGeneration$1");
        return objFetchTaskStatus;
    }

    public CancelGenerationContinuation2(MixStudioStatusRepoImpl mixStudioStatusRepoImpl, Continuation<? super CancelGenerationContinuation2> continuation) {
        super((Continuation) continuation);
        this.repo = mixStudioStatusRepoImpl;
    }
}
