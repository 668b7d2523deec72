/*
 * Starts one child coroutine per configured trigger. For each PdpTrigger it maps the trigger's
 * PopUpType, or INVALID when the id is null, to a TriggerContext through
 * TriggerState.pdpViewModel. InnerConfigTriggersAction is launched in the captured scope only when
 * a context was found; other triggers are skipped without error. create must store the receiver
 * scope before invokeSuspend runs, which invoke ensures.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.vm.manager.trigger.SeaPdpTriggerMgr$innerConfigTriggers$2", f = "SeaPdpTriggerMgr.kt", l = {}, m = "invokeSuspend")
public final class ConfigWork extends SuspendLambda implements Function2 {
    public Object scope;
    // Walked in list order, so children are launched in that order even though they then run
    // independently.
    public final List<PdpTrigger> triggers;
    public final TriggerState state;

    public ConfigWork(List<? extends PdpTrigger> triggers, TriggerState triggerState, Continuation<? super ConfigWork> completion) {
        super(2, (Continuation) completion);
        this.triggers = (List<PdpTrigger>) triggers;
        this.state = triggerState;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        ConfigWork work = new ConfigWork(this.triggers, this.state, (Continuation) completion);
        work.scope = obj;
        return (Continuation<Unit>) (Continuation) work;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str = "SeaPdpTriggerMgr@9230.innerConfigTriggers$2";
        TraceLogger.begin(str);
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        CoroutineContextHolder launchScope = (CoroutineContextHolder) this.scope;
        List<PdpTrigger> list = this.triggers;
        TriggerState triggerState = this.state;
        for (PdpTrigger trigger : list) {
            PopUpType id = trigger.id;
            // A trigger whose id is null is looked up under INVALID instead of passing null to
            // pdpViewModel.
            PopUpType popUpType = id != null ? id : PopUpType.INVALID;
            TriggerContext pdpViewModel = triggerState.pdpViewModel(popUpType);
            // A null result means no context is registered for this popup type, so the trigger is
            // skipped and the loop continues.
            if (pdpViewModel != null) {
                // Each child gets its trigger, the matched context and the shared state; with an
                // empty list nothing is launched and Unit is returned at once.
                CoroutineLauncher.launch(launchScope, null, null, new InnerConfigTriggersAction(trigger, pdpViewModel, triggerState, null), 3);
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end(str);
        return unit;
    }
}
