/*
 * Resumption frame for the suspending crash-restore method of CreationAsyncTaskManagerImpl. When
 * an awaited step completes, invokeSuspend stores that step's outcome, flags the frame as resumed
 * and calls restoreTaskFromCrashByTask again with itself, so the method continues from the point
 * where it paused. Each re-entry is wrapped in its own trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {97}, m = "restoreTaskFromCrashByTask")
public final class RestoreTaskFromCrashContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CreationAsyncTaskManagerImpl this$0;

    public RestoreTaskFromCrashContinuation(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, Continuation<? super RestoreTaskFromCrashContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.restoreTaskFromCrashByTask$1");
        this.result = obj;
        // The sign bit of label marks the frame as resumed, and the low bits still hold the
        // suspension point.
        this.label |= Integer.MIN_VALUE;
        Object restoreTaskFromCrashByTask = this.this$0.restoreTaskFromCrashByTask(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.restoreTaskFromCrashByTask$1");
        return restoreTaskFromCrashByTask;
    }
}
