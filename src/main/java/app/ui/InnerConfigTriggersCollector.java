/*
 * A suspend lambda that works inside the scope it is invoked with. For each trigger, it looks up
 * the pop-up strategy for that trigger's pop-up type and launches one child coroutine per trigger
 * that has a strategy, in list order. Triggers whose type maps to no strategy are skipped without
 * any report. None of the launches is awaited, so invokeSuspend returns Unit once all the children
 * are started.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.trigger.PdpTriggerMgr$innerConfigTriggers$2", f = "PdpTriggerMgr.kt", l = {}, m = "invokeSuspend")
public final class InnerConfigTriggersCollector extends SuspendLambdaBase implements Function2 {
    public final List<PdpTrigger> triggers;
    public final PopUpStrategyManager strategyManager;
    // Set only in create from invoke's first argument; every child coroutine launched by
    // invokeSuspend goes into this scope.
    public Object scope;

    public InnerConfigTriggersCollector(List<? extends PdpTrigger> list, PopUpStrategyManager popUpStrategyManager,
                                 CoroutineContinuation<? super InnerConfigTriggersCollector> continuation) {
        super(2, (CoroutineContinuation) continuation);
        // The list is kept by reference under an unchecked cast, so it is read as it stands when
        // invokeSuspend runs.
        this.triggers = (List<PdpTrigger>) list;
        this.strategyManager = popUpStrategyManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PdpTriggerMgr@7cf7.innerConfigTriggers$2");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        CoroutineContextHolder coroutineScope = (CoroutineContextHolder) this.scope;
        List<PdpTrigger> list = this.triggers;
        PopUpStrategyManager popUpStrategyManager = this.strategyManager;
        for (PdpTrigger pdpTrigger : list) {
            PopUpType popUpType = pdpTrigger.popupType;
            // A null popupType is looked up as INVALID instead of passing null to getStrategy.
            if (popUpType == null) {
                popUpType = PopUpType.INVALID;
            }
            PopUpStrategy strategyManager2 = popUpStrategyManager.getStrategy(popUpType);
            // getStrategy may return null. For example, if only one of three triggers has a
            // registered strategy, only one coroutine is launched.
            if (strategyManager2 != null) {
                // Each child receives its own trigger and strategy plus the shared manager; a
                // failure inside one child does not stop this loop, because the loop has already
                // moved on.
                CoroutineLauncher6.launch(coroutineScope, null, null, new InnerConfigTriggersContinuation(pdpTrigger, strategyManager2, popUpStrategyManager, null), 3);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PdpTriggerMgr@7cf7.innerConfigTriggers$2");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InnerConfigTriggersCollector) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        InnerConfigTriggersCollector innerConfigTriggersCollector = new InnerConfigTriggersCollector(triggers, strategyManager, (CoroutineContinuation) continuation);
        innerConfigTriggersCollector.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) innerConfigTriggersCollector;
    }
}
