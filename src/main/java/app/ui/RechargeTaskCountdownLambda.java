/*
 * Runs a coroutine body that rebuilds the task items in the recharge task panel. It resolves the
 * panel's lazily created TaskProgressViewModel and calls buildTaskItems on it, inside a trace
 * span.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.banner.TaskProgressViewModel;
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.panels.RechargeTaskPanel;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.panels.RechargeTaskPanel$tryStartTaskCountdown$1$1", f = "RechargeTaskPanel.kt", l = {}, m = "invokeSuspend")
public final class RechargeTaskCountdownLambda extends SuspendLambda implements Function2 {
    // The panel whose lazy view model this body uses.
    public final RechargeTaskPanel panel;

    public RechargeTaskCountdownLambda(RechargeTaskPanel rechargeTaskPanel, Continuation<? super RechargeTaskCountdownLambda> continuation) {
        super(2, continuation);
        this.panel = rechargeTaskPanel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a new instance for the same panel, tied to the given continuation.
        return (Continuation<Unit>) (Continuation) new RechargeTaskCountdownLambda(panel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates the instance and runs its body immediately with Unit; the first argument is
        // unused.
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeTaskPanel@913a.tryStartTaskCountdown$1$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // A failed resume throws here, so the items are not rebuilt and the trace span is left
        // open.
        ResultUtils.throwOnFailure(obj);
        // Calling getValue on the lazy holder creates the view model the first time it is used,
        // before buildTaskItems runs.
        AssemVMLazy viewModelLazy = panel.viewModelLazy;
        DelegatedPropertyRef<Object>[] delegatedProperties = RechargeTaskPanel.$$delegatedProperties;
        ((TaskProgressViewModel) viewModelLazy.getValue()).buildTaskItems();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("RechargeTaskPanel@913a.tryStartTaskCountdown$1$1");
        return unit;
    }
}
