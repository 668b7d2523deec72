/*
 * Resumption object for the repository's checkSaLimit suspend method. invokeSuspend saves the
 * awaited result, flags the label and re-enters checkSaLimit, which reads result and label from
 * this object to continue. Trace markers wrap the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl;

/* compiled from: MixStudioStatusRepoImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl", f = "MixStudioStatusRepoImpl.kt", l = 390, m = "generateMore")
public final class GenerateMoreContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    /**
     * The repository instance whose suspended call this object resumes.
     */
    public final MixStudioStatusRepoImpl repo;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioStatusRepoImpl@50f0.generateMore$1");
        this.result = obj;
        // Flag the label so the suspend method resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        // On re-entry, checkSaLimit takes its state from this object, so the null argument is not
        // read.
        Object objCheckSaLimit = this.repo.checkSaLimit(null, this);
        TraceLogger.end("MixStudioStatusRepoImpl@50f0.generateMore$1");
        return objCheckSaLimit;
    }

    public GenerateMoreContinuation(MixStudioStatusRepoImpl mixStudioStatusRepoImpl, Continuation<? super GenerateMoreContinuation> continuation) {
        super((Continuation) continuation);
        this.repo = mixStudioStatusRepoImpl;
    }
}
