/*
 * A two-argument suspend lambda that calls the stored function once with the CoroutineContext
 * given to its constructor and the boxed Long 5000, discards the Result2 and returns Unit. No
 * dispatcher is added here; the context is passed exactly as received, as in
 * JoinExecuteJob5Continuation and JoinExecuteJob7Continuation. create copies context and function
 * to a new instance on the given continuation, and invoke runs that copy right away.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.android.livesdk.performance.metrics.autoadaptive.TaskExecutor$joinExecute$job$1$1", f = "TaskExecutor.kt", l = {}, m = "invokeSuspend")
public final class JoinExecuteTimeoutContinuation extends SuspendLambda implements Function2 {
    public final Function2<CoroutineContext, Long, Result2<Object>> function;
    // Shared unchanged by this instance and every copy create builds from it.
    public final CoroutineContext context;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("TaskExecutor@d14b.joinExecute$job$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        function.invoke(context, BoxingUtils.boxLong(5000L));
        Unit unit = Unit.INSTANCE;
        TraceSection.end("TaskExecutor@d14b.joinExecute$job$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object result, Object continuation) {
        return ((CoroutineScope) (Object) create(result, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public JoinExecuteTimeoutContinuation(Continuation continuation, CoroutineContext context, Function2 function2) {
        super(2, (Continuation)continuation);
        this.function = function2;
        this.context = context;
    }

    @Override
    public final Continuation<Unit> create(Object result, Continuation<?> continuation) {
        Function2<CoroutineContext, Long, Result2<Object>> function = this.function;
        return (Continuation<Unit>) (Continuation)new JoinExecuteTimeoutContinuation(continuation, this.context, function);
    }

    }
