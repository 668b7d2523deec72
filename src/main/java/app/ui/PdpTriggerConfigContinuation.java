/*
 * Coroutine body that configures popup triggers by launching one child coroutine per map entry in
 * the receiver scope, each running PdpTriggerConfigContinuation2 with the entry's integer key, its
 * trigger list and the shared PopUpStrategyManager. create records the receiver scope before the
 * body runs, and the body finishes without waiting for the children.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopupTrigger;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

public final class PdpTriggerConfigContinuation extends SuspendLambda implements Function2 {

    /**
     * Receiver passed to create; invokeSuspend casts it to CoroutineContextHolder, so the receiver
     * must be one.
     */
    public Object scopeOwner;
    public final Map<Integer, List<PopupTrigger>> triggers;
    public final PopUpStrategyManager manager;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("PdpTriggerMgr@7cf7.configTriggers$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder coroutineScope = (CoroutineContextHolder) this.scopeOwner;
        // Children start in the map's iteration order, but as separate coroutines they may finish
        // in any order.
        for (Map.Entry<Integer, List<PopupTrigger>> entry : this.triggers.entrySet()) {
            // Unboxing with intValue throws NullPointerException if the map holds a null key.
            CoroutineLauncher6.launch$default(coroutineScope, null, null, new PdpTriggerConfigContinuation2(entry.getKey().intValue(), entry.getValue(), this.manager, null), 3);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PdpTriggerMgr@7cf7.configTriggers$1$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public PdpTriggerConfigContinuation(Map<Integer, ? extends List<PopupTrigger>> map, PopUpStrategyManager popUpStrategyManager, Continuation continuation) {
        super(2, (Continuation) continuation);
        // Unchecked cast that only narrows the wildcard type; the caller's map is kept, not
        // copied.
        this.triggers = (Map<Integer, List<PopupTrigger>>) (Map) map;
        this.manager = popUpStrategyManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PdpTriggerConfigContinuation pdpTriggerConfigContinuation = new PdpTriggerConfigContinuation(this.triggers, this.manager, (Continuation) continuation);
        // Set after construction so the body launches its children in the scope this run was
        // started with.
        pdpTriggerConfigContinuation.scopeOwner = obj;
        return (Continuation) pdpTriggerConfigContinuation;
    }
}
