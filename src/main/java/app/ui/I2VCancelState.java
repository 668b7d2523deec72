/*
 * Keeps the paused state of I2VTask.cancel between its two suspension points. Each resume stores
 * the incoming value in result, sets the sign bit of label and calls cancel again with this
 * object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {349, 350}, m = "cancel")
public final class I2VCancelState extends ContinuationImpl {
    public int label;
    public Object result;

    // The task whose cancel is resumed; it is fixed in the constructor.
    public final I2VTask this$0;

    public I2VCancelState(I2VTask i2vTask, Continuation<? super I2VCancelState> $completion) {
        super((Continuation) $completion);
        this.this$0 = i2vTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("I2VTask@a318.cancel$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // Whatever cancel returns goes back to the coroutine runtime, which treats
        // COROUTINE_SUSPENDED as a further pause.
        Object result2 = this.this$0.cancel(this);
        TraceSection.end("I2VTask@a318.cancel$1");
        return result2;
    }
}
