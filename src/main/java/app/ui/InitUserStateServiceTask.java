/*
 * Moves a PNSUserStateManager into the USER_LOADED state and notifies the handlers that match. It
 * reads the current user from the account service, sets userState, resolves a state result, and
 * logs a user-load event. It then calls onReset on each handler whose state result is the resolved
 * one, and finally refreshes the user snapshot. invoke goes through create, so each run gets a new
 * instance bound to the same manager.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.statemachine.UserStateHandler;
import com.ss.android.ugc.aweme.compliance.business.statemachine.PNSUserStateManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.compliance.business.statemachine.PNSUserStateManager$initService$1", f = "PNSUserStateManager.kt", l = {}, m = "invokeSuspend")
public final class InitUserStateServiceTask extends SuspendLambda implements Function2 {
    // The manager whose state is changed; create copies this reference into every new instance.
    public final PNSUserStateManager this$0;

    public InitUserStateServiceTask(PNSUserStateManager pNSUserStateManager, Continuation<? super InitUserStateServiceTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = pNSUserStateManager;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("PNSUserStateManager@f27e.initService$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        PNSUserStateManager pNSUserStateManager = this.this$0;
        ((AccountUserServiceImpl) AccountServiceLocator.get()).getCurUser();
        // Mark the user as loaded and reset the handlers bound to the resolved state
        pNSUserStateManager.userState = UserState.USER_LOADED;
        // Resolved only after userState is assigned, so whatever resolveStateResult reads already
        // sees USER_LOADED.
        UserStateResult stateResult = pNSUserStateManager.resolveStateResult();
        pNSUserStateManager.logStateEvent("state_machine_user_load");
        for (UserStateHandler userStateHandler : pNSUserStateManager.getHandlers()) {
            // Handlers are compared by reference. Only those holding exactly the resolved result
            // are reset; all others keep their state.
            if (userStateHandler.getStateResult() == stateResult) {
                userStateHandler.onReset();
            }
        }
        // Runs only after every matching handler has been reset.
        this.this$0.refreshUserSnapshot();
        Unit unit = Unit.INSTANCE;
        TraceSection.end("PNSUserStateManager@f27e.initService$1");
        return unit;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // invoke goes through create so that the manager reference is carried into the new
        // instance.
        return ((InitUserStateServiceTask) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InitUserStateServiceTask(this.this$0, (Continuation) continuation);
    }
}
