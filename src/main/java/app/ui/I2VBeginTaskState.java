/*
 * Holds the suspended state of I2VTask.beginTask. Each resume writes the incoming value to result
 * and marks label, and invokeSuspend re-enters beginTask with this object so it carries on from
 * the saved label.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The l array lists two suspension points, which the label values index.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {164, 166}, m = "beginTask")
public final class I2VBeginTaskState extends ContinuationImpl {
    public int label;
    public Object result;

    public final I2VTask this$0;

    // $completion is the caller's continuation; ContinuationImpl resumes it with beginTask's final
    // value.
    public I2VBeginTaskState(I2VTask i2vTask, Continuation<? super I2VBeginTaskState> $completion) {
        super((Continuation) $completion);
        this.this$0 = i2vTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("I2VTask@a318.beginTask$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        Object result2 = this.this$0.beginTask(this);
        TraceSection.end("I2VTask@a318.beginTask$1");
        return result2;
    }
}
