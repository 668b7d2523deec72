/*
 * Carries I2VTask.directFinishTask across its three suspension points. label records which one was
 * reached and result holds the value delivered on resume, and invokeSuspend hands both back by
 * calling directFinishTask with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {329, 332, 340}, m = "directFinishTask")
public final class I2VDirectFinishState extends ContinuationImpl {
    public int label;
    public Object result;

    public final I2VTask this$0;

    // The completion is the continuation of whoever called directFinishTask.
    public I2VDirectFinishState(I2VTask i2vTask, Continuation<? super I2VDirectFinishState> $completion) {
        super((Continuation) $completion);
        this.this$0 = i2vTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceSection.begin("I2VTask@a318.directFinishTask$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        // Returning this value lets the runtime either pause again or complete $completion.
        Object result2 = this.this$0.directFinishTask(this);
        TraceSection.end("I2VTask@a318.directFinishTask$1");
        return result2;
    }
}
