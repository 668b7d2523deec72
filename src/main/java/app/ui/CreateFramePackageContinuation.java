/*
 * Holds the resume state for MvFrameUploadTask.createFramePackage, which hands this object to
 * itself as its continuation. On resume, the object records the incoming result and calls
 * createFramePackage again so the method can continue from label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tools.music.aichoosemusic.task.MVUploadFrameTask", f = "MVUploadFrameTask.kt", l = {60, 80}, m = "createFramePackage")
public final class CreateFramePackageContinuation extends SuspendContinuationImpl {
    public long J$0;
    // This holds the value delivered on resume, which createFramePackage reads back after it is
    // re-entered.
    public Object result;
    public final MvFrameUploadTask task;
    public int label;

    public CreateFramePackageContinuation(MvFrameUploadTask mvFrameUploadTask, Continuation<? super CreateFramePackageContinuation> continuation) {
        super((Continuation) continuation);
        this.task = mvFrameUploadTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("MVUploadFrameTask@878b.createFramePackage$1");
        this.result = obj;
        // Sign bit marks the state machine as resumed.
        this.label |= Integer.MIN_VALUE;
        // Passing this object, rather than a new one, lets createFramePackage see the flagged
        // label and the stored result.
        Object objCreateFramePackage = this.task.createFramePackage(this);
        TraceSection.end("MVUploadFrameTask@878b.createFramePackage$1");
        return objCreateFramePackage;
    }
}
