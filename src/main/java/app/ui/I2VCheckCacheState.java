/*
 * Resumes I2VTask.checkCache after it suspends. The coroutine runtime calls invokeSuspend with the
 * awaited value, which is saved in result before checkCache is re-entered with this object as its
 * continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * The two entries in l match the two suspension points of checkCache.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.I2VTask", f = "I2VTask.kt", l = {148, 149}, m = "checkCache")
public final class I2VCheckCacheState extends ContinuationImpl {
    public int label;
    public Object result;

    public final I2VTask this$0;

    public I2VCheckCacheState(I2VTask i2vTask, Continuation<? super I2VCheckCacheState> $completion) {
        super((Continuation) $completion);
        this.this$0 = i2vTask;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // The trace markers bracket only the re-entry, not the time spent suspended.
        TraceSection.begin("I2VTask@a318.checkCache$1");
        this.result = $result;
        // mark this call as resumed from a suspension
        this.label |= Integer.MIN_VALUE;
        Object result2 = this.this$0.checkCache(this);
        TraceSection.end("I2VTask@a318.checkCache$1");
        return result2;
    }
}
