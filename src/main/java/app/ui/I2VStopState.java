/*
 * Holds the single suspension point of I2VTask.stop. On resume, invokeSuspend saves the value in
 * result, marks label and calls stop again with this object, passing its return value back to the
 * coroutine runtime.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * l has one entry, because stop suspends at a single point.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {344}, m = "stop")
public final class I2VStopState extends ContinuationImpl {
    public int label;
    public Object result;

    public final I2VTask this$0;

    public I2VStopState(I2VTask i2vTask, Continuation<? super I2VStopState> $completion) {
        super((Continuation) $completion);
        this.this$0 = i2vTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("I2VTask@a318.stop$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        Object result2 = this.this$0.stop(this);
        TraceSection.end("I2VTask@a318.stop$1");
        return result2;
    }
}
