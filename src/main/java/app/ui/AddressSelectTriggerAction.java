/*
 * A two-argument suspend lambda for the address-select trigger. It stores the scope it is invoked
 * with and launches one child coroutine there running AddressSelectTriggerStep, which carries the
 * same strategy, view model and trigger. invoke makes a fresh instance through create, so each
 * invocation has its own scope and runs invokeSuspend immediately. The launch is not awaited: Unit
 * is returned as soon as the child is started, and the pop-up request happens in the child.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.trigger.Trigger$AddressSelectTrigger$trigger$2$1$1",
        f = "Trigger.kt", l = {}, m = "invokeSuspend")
public final class AddressSelectTriggerAction extends SuspendLambdaBase implements Function2 {
    public final PopUpStrategy strategy;
    public final PdpViewModel viewModel;
    public final AddressSelectTrigger trigger;
    // Written only in create from invoke's first argument and read once in invokeSuspend as the
    // scope to launch into.
    public Object scope;

    public AddressSelectTriggerAction(PopUpStrategy popUpStrategy, PdpViewModel pdpViewModel, AddressSelectTrigger addressSelectTrigger,
                               CoroutineContinuation<? super AddressSelectTriggerAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.strategy = popUpStrategy;
        this.viewModel = pdpViewModel;
        this.trigger = addressSelectTrigger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Trigger$AddressSelectTrigger@927f.trigger$2$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // The child is built with a null continuation because the launcher, not this lambda, runs
        // it.
        CoroutineLauncher6.launch((CoroutineContextHolder) this.scope, null, null,
                new AddressSelectTriggerStep(strategy, viewModel, trigger, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Trigger$AddressSelectTrigger@927f.trigger$2$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create copies the captured fields into a new instance, and that instance, not this one,
        // runs the body.
        return ((AddressSelectTriggerAction) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        AddressSelectTriggerAction addressSelectTriggerAction = new AddressSelectTriggerAction(strategy, viewModel, trigger, (CoroutineContinuation) continuation);
        // Must be set before invokeSuspend runs, because that method casts and launches into this
        // value.
        addressSelectTriggerAction.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) addressSelectTriggerAction;
    }
}
