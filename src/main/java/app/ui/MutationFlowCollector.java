/*
 * Flow collector for mutation results. For each emitted ResultWrapper7 it runs a
 * MotaRequestResultHandler on the IO dispatcher, handing it the id, the agent and the three
 * callbacks.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MutationFlowCollector<T> implements ValueCollector {
    public final MutationStateAgent agent;
    public final String id;
    public final Function2<String, Throwable, Unit> onError;
    public final Function2<String, Throwable, Unit> onFailed;
    public final Function2<String, Boolean, Unit> onResult;

    public MutationFlowCollector(Function2 function2, String str, MutationStateAgent mutationStateAgent, Function2 function22, Function2 function23) {
        this.onError = function2;
        this.id = str;
        this.agent = mutationStateAgent;
        this.onFailed = function22;
        this.onResult = function23;
    }

    @Override
    public final Object emit(Object obj, CoroutineContinuation continuation) {
        DispatcherHandle dispatcherHandle = CoroutineDispatchers.defaultDispatcher;
        // The handler runs on the IO dispatcher, and the calling coroutine waits for it to finish.
        Object withContext = CoroutineLauncher6.withContext(continuation, IoDispatcher.INSTANCE, new MotaRequestResultHandler((ResultWrapper7) obj, this.onError, this.id, this.agent, this.onFailed, this.onResult, null));
        // If the handler suspends, the suspension marker is returned so the caller suspends too.
        // Otherwise Unit is returned.
        if (withContext == CoroutineIntrinsics.getCoroutineSuspended()) {
            return withContext;
        }
        return Unit.INSTANCE;
    }
}
