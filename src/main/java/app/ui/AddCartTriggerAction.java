/*
 * A two-argument suspend lambda that, given a coroutine scope, launches a child coroutine running
 * AddCartTriggerStep with the same strategy, view model and trigger. invoke calls create, which
 * copies the three captured fields into a fresh instance and stores the first argument as scope,
 * then runs invokeSuspend on that instance straight away. invokeSuspend returns Unit as soon as
 * the launch call returns, so it does not wait for the pop-up request to finish.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.PdpViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.pdp.vm.manager.trigger.Trigger$AddCartTrigger$trigger$2$1$1", f = "Trigger.kt", l = {}, m = "invokeSuspend")
public final class AddCartTriggerAction extends SuspendLambdaBase implements Function2 {
    public final PopUpStrategy strategy;
    public final PdpViewModel scene;
    public final AddCartTrigger trigger;
    // Set only by create from invoke's first argument; invokeSuspend casts it to
    // CoroutineContextHolder and launches the child into it, so the child runs within that scope.
    public Object scope;

    public AddCartTriggerAction(PopUpStrategy strategy, PdpViewModel pdpViewModel, AddCartTrigger addCartTrigger, CoroutineContinuation<? super AddCartTriggerAction> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.strategy = strategy;
        this.scene = pdpViewModel;
        this.trigger = addCartTrigger;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("Trigger$AddCartTrigger@512.trigger$2$1$1");
        CoroutineMarkers.getCoroutineSuspended();
        ResultUtils.checkResult(obj);
        // The step gets a null continuation of its own, because it is handed to the launcher
        // rather than called directly.
        CoroutineLauncher6.launch((CoroutineContextHolder) this.scope, null, null,
                new AddCartTriggerStep(strategy, scene, trigger, null), 3);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("Trigger$AddCartTrigger@512.trigger$2$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create rather than reusing this one, so the
        // three captured fields are shared between calls while scope belongs to a single call.
        return ((AddCartTriggerAction) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        AddCartTriggerAction addCartTriggerAction = new AddCartTriggerAction(strategy, scene, trigger, (CoroutineContinuation) continuation);
        // Without this assignment invokeSuspend would launch into a null scope.
        addCartTriggerAction.scope = obj;
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) addCartTriggerAction;
    }
}
