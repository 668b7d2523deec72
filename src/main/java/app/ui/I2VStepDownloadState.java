/*
 * Holds the state of I2VTask.stepDownload across six suspension points, with one untyped slot L$0
 * for a value that must outlive a pause. invokeSuspend stores the resumed value and re-enters
 * stepDownload.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {264, 274, 288, 291, 294, 295}, m = "stepDownload")
public final class I2VStepDownloadState extends ContinuationImpl {
    // Declared as Object, so code reading it back must cast it to the type it stored.
    public Object L$0;

    public int label;

    public Object result;

    public final I2VTask this$0;

    public I2VStepDownloadState(I2VTask i2vTask, Continuation<? super I2VStepDownloadState> $completion) {
        super((Continuation) $completion);
        this.this$0 = i2vTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("I2VTask@a318.stepDownload$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // The first argument is null on a resume, so the data the step needs after a pause comes
        // from this object's fields.
        Object result2 = this.this$0.stepDownload(null, this);
        TraceSection.end("I2VTask@a318.stepDownload$1");
        return result2;
    }
}
