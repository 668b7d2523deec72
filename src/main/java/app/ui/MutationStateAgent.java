/*
 * State agent that can also send network mutations. sendMutation checks the id and then launches a
 * MotaRequestCollector on an IO-backed scope owned by each agent. The collector receives the
 * mutation, the effect value, the params, the result transformer, the cache converter and the
 * three callbacks.
 */
package app.ui;

import com.bytedance.mota.storage.motacache.IMotaCache;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class MutationStateAgent<S> extends BaseStateAgent<S> {
    public final ScopeHolder scope;

    public abstract Object transformState(Object obj);

    public MutationStateAgent(KClassRef2 kClassRef2) {
        super(kClassRef2);
        // Each agent has its own scope, so launched mutations run on the IO dispatcher rather than
        // the caller's thread.
        this.scope = CoroutineScopeFactory2.create(CoroutineDispatchers.ioDispatcher);
    }

    public final <D extends EffectCallbackBase, M extends GraphMutation<D>> void sendMutation(String str, M m, D d, Function2<? super String, ? super Throwable, Unit> function2, Function2<? super String, ? super Throwable, Unit> function22, Function2<? super String, ? super Boolean, Unit> function23, Function1<? super NetFlowData<D>, NetFlowData<D>> function1, MutationParams mutationParams, ThreeArgCallback<? super String, ? super EffectCallbackBase, ? super Boolean, ? extends List<? extends IMotaCache>> wpr) {
        // Empty ids are refused and logged, and no coroutine is launched.
        if (str.length() == 0) {
            StateLogger.INSTANCE.logDenied("id: id is empty, request denied, reason: id is empty");
            return;
        }
        ScopeHolder scopeHolder = this.scope;
        CoroutineLauncher6.launch(scopeHolder, null, null, new MotaRequestCollector(m, str, mutationParams, d, function1, wpr, function22, this, function2, function23, null), 3);
    }
}
