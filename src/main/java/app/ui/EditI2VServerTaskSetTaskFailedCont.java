/*
 * Resume frame for EditI2VServerTask.setTaskFailed, which suspends at one point. invokeSuspend
 * records the awaited outcome and flags the resume in label. It then re-enters setTaskFailed with
 * this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.EditI2VServerTask", f = "EditI2VServerTask.kt", l = 352, m = "setTaskFailed")
public final class EditI2VServerTaskSetTaskFailedCont extends ContinuationImpl {
    public final /* synthetic */ EditI2VServerTask this$0;
    /**
     * The outcome of the awaited call, read when setTaskFailed continues.
     */
    public Object result;
    public int label;

    public EditI2VServerTaskSetTaskFailedCont(EditI2VServerTask editI2VServerTask, Continuation<? super EditI2VServerTaskSetTaskFailedCont> continuation) {
        super((Continuation) continuation);
        this.this$0 = editI2VServerTask;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // The begin and end calls bracket the re-entry, so the trace covers only the resumed
        // segment.
        TraceLogger.begin("EditI2VServerTask@cf5c.setTaskFailed$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object setTaskFailed = this.this$0.setTaskFailed(0, null, null, null, this);
        TraceLogger.end("EditI2VServerTask@cf5c.setTaskFailed$1");
        return setTaskFailed;
    }
}
