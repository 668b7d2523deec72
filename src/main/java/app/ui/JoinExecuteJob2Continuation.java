/*
 * A two-argument suspend lambda that calls a stored function taking a CoroutineContext and a Long,
 * passing Dispatchers2.defaultDispatcher plus executor.context and the boxed value 5000, and then
 * returns Unit. It is the only lambda in this set that starts from defaultDispatcher. create
 * copies executor and function to a new instance bound to the given continuation, and invoke runs
 * that copy at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.android.livesdk.performance.metrics.autoadaptive.TaskExecutor$joinExecute$job$2", f = "TaskExecutor.kt", l = {}, m = "invokeSuspend")
public final class JoinExecuteJob2Continuation extends SuspendLambda implements Function2 {
    // Declared to return Result2<Object>, but the body never looks at that return value.
    public final Function2<CoroutineContext, Long, Result2<Object>> function;
    public final TaskExecutor executor;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("TaskExecutor@d14b.joinExecute$job$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // A failed resume value has already been thrown above, so this call happens only on a
        // normal resume.
        this.function.invoke(Dispatchers2.defaultDispatcher.plus(executor.context), BoxingUtils.boxLong(5000L));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("TaskExecutor@d14b.joinExecute$job$2");
        return unit;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((CoroutineScope) (Object) create(result, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public JoinExecuteJob2Continuation(TaskExecutor executor, Continuation continuation, Function2 function) {
        super(2, (Continuation)continuation);
        this.function = function;
        this.executor = executor;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> continuation) {
        Function2<CoroutineContext, Long, Result2<Object>> function = this.function;
        return (Continuation<Unit>) (Continuation)new JoinExecuteJob2Continuation(executor, continuation, function);
    }

}
