/*
 * Saves the progress of I2VTask.finishTask while it waits. Besides label and result, it keeps one
 * local of type _02dV in L$0 so that value survives the pause, and invokeSuspend restarts
 * finishTask with this object.
 */
package app.ui;

import X._02dV;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {403, 323}, m = "finishTask")
public final class I2VFinishTaskState extends ContinuationImpl {
    // Written before a suspension and read after the resume; it is the single saved slot in this
    // state.
    public _02dV L$0;

    public int label;

    public Object result;

    public final I2VTask this$0;

    public I2VFinishTaskState(I2VTask i2vTask, Continuation<? super I2VFinishTaskState> $completion) {
        super((Continuation) $completion);
        this.this$0 = i2vTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("I2VTask@a318.finishTask$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        Object result2 = this.this$0.finishTask(this);
        TraceSection.end("I2VTask@a318.finishTask$1");
        return result2;
    }
}
