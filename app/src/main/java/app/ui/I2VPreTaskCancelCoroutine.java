/*
 * When run as a coroutine body, cancels one asynchronous creation task by the id captured at
 * construction. invoke uses create to obtain a new instance tied to the given continuation and
 * runs invokeSuspend on it with Unit. invokeSuspend surrounds the cancel with trace begin and end
 * calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.task.template.tasks.TemplateI2VPreTask$cancel$1$1", f = "TemplateI2VPreTask.kt", l = {}, m = "invokeSuspend")
public final class I2VPreTaskCancelCoroutine extends SuspendLambda implements Function2 {
    // cancelTask receives this id. create copies it forward, so every instance built from this one
    // targets the same task.
    public final String $taskId;

    public I2VPreTaskCancelCoroutine(String taskId, Continuation<? super I2VPreTaskCancelCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.$taskId = taskId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new I2VPreTaskCancelCoroutine(this.$taskId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((I2VPreTaskCancelCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateI2VPreTask@d636.cancel$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the resume value is a failed Result it is rethrown, and the cancel step is never
        // reached.
        ResultKt.throwOnFailure(result);
        ICreationAsyncTaskManager iCreationAsyncTaskManager = AsyncTaskManagerProvider.get();
        // A null task manager means the cancel is skipped, and the coroutine still completes with
        // Unit.
        if (iCreationAsyncTaskManager != null) {
            iCreationAsyncTaskManager.cancelTask(this.$taskId);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TemplateI2VPreTask@d636.cancel$1$1");
        return unit;
    }
}
