/*
 * Holds the suspended state of UploadALogUtil.fetchUploadAuthKey between suspension points. On
 * resume, invokeSuspend stores the delivered value and calls fetchUploadAuthKey again with null
 * arguments and this object, so the function continues from the step recorded in label instead of
 * starting over.
 */
package app.ui;

import com.ss.android.ugc.aweme.services.ttuploader.IExternalUploaderService;

import l7.Callback2;

/**
 * Continuation state of UploadALogUtil.fetchUploadAuthKey.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.web.jsbridge.UploadALogUtil", f = "UploadALogUtil.kt", l = 323, m = "fetchUploadAuthKey")
public final class FetchUploadAuthKeyContinuation extends SuspendContinuationImpl {

    public final UploadALogUtil uploadUtil;
    public Object authKeyResult;
    public Object resultValue;
    public Callback2 callback;
    public IExternalUploaderService uploaderService;
    public int label;

    public FetchUploadAuthKeyContinuation(UploadALogUtil uploadALogUtil, Continuation<? super FetchUploadAuthKeyContinuation> continuation) {
        super((Continuation) continuation);
        this.uploadUtil = uploadALogUtil;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace markers bracket the re-entry, and the end marker is skipped if
        // fetchUploadAuthKey throws.
        TraceLogger.begin("UploadALogUtil@5934.fetchUploadAuthKey$1");
        this.authKeyResult = obj;
        // Setting the sign bit flags this call as a resumption and leaves the step number in the
        // lower bits.
        this.label = this.label | Integer.MIN_VALUE;
        Object outcome = this.uploadUtil.fetchUploadAuthKey(null, null, null, this);
        TraceLogger.end("UploadALogUtil@5934.fetchUploadAuthKey$1");
        return outcome;
    }
}
