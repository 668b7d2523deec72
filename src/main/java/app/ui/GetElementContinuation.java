/*
 * Resumption object for the repository's uploadInputElements suspend method. invokeSuspend saves
 * the awaited result, flags the label and re-enters uploadInputElements, which reads result and
 * label from this object to continue. Trace markers wrap the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl;

/* compiled from: MixStudioStatusRepoImpl.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.socialavatar.mixstudio.datasource.MixStudioStatusRepoImpl", f = "MixStudioStatusRepoImpl.kt", l = 615, m = "getElement")
public final class GetElementContinuation extends SuspendContinuationImpl {
    public Object result;
    public int label;
    /**
     * The repository instance whose suspended call this object resumes.
     */
    public final MixStudioStatusRepoImpl repo;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MixStudioStatusRepoImpl@50f0.getElement$1");
        this.result = obj;
        // Flag the label so the suspend method resumes from this continuation.
        this.label |= Integer.MIN_VALUE;
        // On re-entry, uploadInputElements takes its state from this object, so the null argument
        // is not read.
        Object objUploadInputElements = this.repo.uploadInputElements(null, this);
        TraceLogger.end("MixStudioStatusRepoImpl@50f0.getElement$1");
        return objUploadInputElements;
    }

    public GetElementContinuation(MixStudioStatusRepoImpl mixStudioStatusRepoImpl, Continuation<? super GetElementContinuation> continuation) {
        super((Continuation) continuation);
        this.repo = mixStudioStatusRepoImpl;
    }
}
