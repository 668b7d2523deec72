/*
 * A two-argument suspend lambda identical in effect to JoinExecuteJob3Continuation: its body hands
 * IoDispatcher.INSTANCE plus executor.context and the boxed Long 2000 to the stored function,
 * drops the Result2 it returns and yields Unit. create pairs the same executor and function with a
 * new continuation, leaving create's first argument unused, and invoke runs the new instance at
 * once with Unit as its resume value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.android.livesdk.performance.metrics.autoadaptive.TaskExecutor$joinExecute$job$4", f = "TaskExecutor.kt", l = {}, m = "invokeSuspend")
public final class JoinExecuteJob4Continuation extends SuspendLambda implements Function2 {
    // Takes a context and a Long; whatever Result2 it returns, success or not, is not inspected by
    // this class.
    public final Function2<CoroutineContext, Long, Result2<Object>> function;
    public final TaskExecutor executor;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("TaskExecutor@d14b.joinExecute$job$4");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Function2<CoroutineContext, Long, Result2<Object>> function = this.function;
        CoroutineDispatcher dispatcher = Dispatchers2.mainDispatcher;
        function.invoke(IoDispatcher.INSTANCE.plus(executor.context), BoxingUtils.boxLong(2000L));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("TaskExecutor@d14b.joinExecute$job$4");
        return unit;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((CoroutineScope) (Object) create(result, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public JoinExecuteJob4Continuation(TaskExecutor executor, Continuation continuation, Function2 function2) {
        super(2, (Continuation)continuation);
        this.function = function2;
        this.executor = executor;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> continuation) {
        Function2<CoroutineContext, Long, Result2<Object>> function = this.function;
        return (Continuation<Unit>) (Continuation)new JoinExecuteJob4Continuation(executor, continuation, function);
    }

    }
