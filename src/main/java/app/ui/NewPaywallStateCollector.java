/*
 * Coroutine body used as a state flow collector for the new paywall overlay component: each run
 * calls updateOverlayAnimation(false) and then fetchPaidContent on the component, then completes
 * with Unit without suspending. create binds a new instance to the same component and invoke runs
 * it immediately.
 */
package app.ui;

import com.ss.android.ugc.aweme.videohotswap.overlay.PaywallComponentTrigger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.videohotswap.overlay.PaywallComponentTrigger$NewPaywallCellOverlayComponent$onViewCreated$stateFlowCollector$1", f = "PaywallComponentTrigger.kt", l = {}, m = "invokeSuspend")
public final class NewPaywallStateCollector extends SuspendLambda implements Function2 {
    public final PaywallComponentTrigger.NewPaywallCellOverlayComponent component;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PaywallComponentTrigger$NewPaywallCellOverlayComponent@8f8d.onViewCreated$stateFlowCollector$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // A failed resumption result is rethrown here, before either component call runs.
        ResultUtils.throwOnFailure(result);
        // The animation update always runs before fetchPaidContent starts, in this order on every
        // run.
        this.component.updateOverlayAnimation(false);
        this.component.fetchPaidContent();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PaywallComponentTrigger$NewPaywallCellOverlayComponent@8f8d.onViewCreated$stateFlowCollector$1");
        return unit;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each invoke creates a new instance through create and runs its body at once with Unit;
        // the collected value itself is not read.
        return ((CoroutineScope) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Arity 2 passed to the superclass matches the Function2 invoke taking a value and a
    // completion.
    public NewPaywallStateCollector(PaywallComponentTrigger.NewPaywallCellOverlayComponent component, Continuation<? super NewPaywallStateCollector> completion) {
        this.component = component;
        super(2, (Continuation) completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Only the component reference is copied, so every collection runs on a fresh instance
        // with its own completion.
        return (Continuation<Unit>) (Continuation) new NewPaywallStateCollector(this.component, (Continuation) completion);
    }
}
