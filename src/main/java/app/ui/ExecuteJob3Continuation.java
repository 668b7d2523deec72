/*
 * A two-argument suspend lambda that, when run, calls a stored two-argument function once with a
 * context made from IoDispatcher.INSTANCE plus the executor's context and the boxed Long 2000,
 * then returns Unit. invoke makes a fresh copy through create, carrying over the executor and
 * function but ignoring the first argument, and runs it immediately with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.android.livesdk.performance.metrics.autoadaptive.TaskExecutor$execute$3", f = "TaskExecutor.kt", l = {}, m = "invokeSuspend")
public final class ExecuteJob3Continuation extends SuspendLambda implements Function2 {
    public final Function2 function;
    // Only its context field is read, once per run of the body.
    public final TaskExecutor executor;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("TaskExecutor@d14b.execute$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Function2 function2 = this.function;
        CoroutineDispatcher dispatcher = Dispatchers2.mainDispatcher;
        // The function's result is discarded; ExecuteJob4Continuation makes the same call with the
        // same values.
        function2.invoke(IoDispatcher.INSTANCE.plus(executor.context), BoxingUtils.boxLong(2000L));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("TaskExecutor@d14b.execute$3");
        return unit;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((CoroutineScope) (Object) create(result, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ExecuteJob3Continuation(TaskExecutor executor, Continuation continuation, Function2 function) {
        super(2, (Continuation)continuation);
        this.function = function;
        this.executor = executor;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> continuation) {
        Function2 function2 = this.function;
        return (Continuation<Unit>) (Continuation)new ExecuteJob3Continuation(executor, continuation, function2);
    }

    }
