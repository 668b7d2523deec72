/*
 * Deletes the cover file that the CoverHolder points to, if there is one, and then clears that
 * holder's coverPath field. The job shares that one field with its holder, so running it a second
 * time finds null and does nothing. It has no suspension points and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.autocut.ui.AutoCutPopupUIHandler$clearTempFiles$1", f = "AutoCutPopupUIHandler.kt", l = {}, m = "invokeSuspend")
public final class ClearTempFilesJob extends SuspendLambda implements Function2 {
    public final CoverHolder this$0;

    public ClearTempFilesJob(CoverHolder coverHolder, Continuation<? super ClearTempFilesJob> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = coverHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("AutoCutPopupUIHandler@7726.clearTempFiles$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String str = this.this$0.coverPath;
        if (str != null) {
            PathUtils.deleteFile(str);
        }
        // The field is cleared even when it was already null, so the holder never keeps a path to
        // a file this job tried to delete.
        this.this$0.coverPath = null;
        Unit unit = Unit.INSTANCE;
        TraceSection.end("AutoCutPopupUIHandler@7726.clearTempFiles$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ClearTempFilesJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ClearTempFilesJob(this.this$0, (Continuation) continuation);
    }
}
