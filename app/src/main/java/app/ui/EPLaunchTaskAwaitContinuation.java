/*
 * Resumes a suspended await on a LaunchTask. Each resume stores the incoming value, flags label
 * and calls back into awaitResult with this same continuation. It returns whatever awaitResult
 * returns, between trace begin and end markers.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editorpro.newload.task.EPLaunchTask", f = "EPLaunchTask.kt", l = {80, 82}, m = "await")
public final class EPLaunchTaskAwaitContinuation extends ContinuationImpl {
    public final LaunchTask launchTask;

    public Object data;

    public int label;

    public EPLaunchTaskAwaitContinuation(LaunchTask launchTask, Continuation continuation) {
        super(continuation);
        this.launchTask = launchTask;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.begin("EPLaunchTask@bd75.await$1");
        this.data = data;
        // Sets the sign bit of label and keeps its lower bits unchanged.
        label |= Integer.MIN_VALUE;
        Object result = launchTask.awaitResult(this);
        TraceLogger.end("EPLaunchTask@bd75.await$1");
        return result;
    }
}
