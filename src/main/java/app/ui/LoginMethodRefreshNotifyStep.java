/*
 * Suspend lambda that forwards one UI refresh event to LoginMethodListFragment. invoke creates a
 * copy bound to the given completion, carrying the same fragment and event type, and runs
 * invokeSuspend on it at once with a Unit result. invokeSuspend rethrows any failure in the
 * outcome, and otherwise calls onUiRefreshEvent with the captured event type.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment;
import com.ss.android.ugc.aweme.services.UiRefreshEventType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.login.rememberaccount.LoginMethodListFragment$historyLoginOrOpenLoginNotify$1$2$1$1", f = "LoginMethodListFragment.kt", l = {}, m = "invokeSuspend")
public final class LoginMethodRefreshNotifyStep extends SuspendLambda implements Function2 {
    public final LoginMethodListFragment this$0;
    // Fixed when the lambda is built; every copy made by create forwards this same event type.
    public final UiRefreshEventType $eventType;

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceSection.begin("LoginMethodListFragment@4dbb.historyLoginOrOpenLoginNotify$1$2$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(outcome);
        this$0.onUiRefreshEvent(this.$eventType);
        Unit result = Unit.INSTANCE;
        TraceSection.end("LoginMethodListFragment@4dbb.historyLoginOrOpenLoginNotify$1$2$1$1");
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public LoginMethodRefreshNotifyStep(LoginMethodListFragment loginMethodListFragment, UiRefreshEventType uiRefreshEventType, Continuation<? super LoginMethodRefreshNotifyStep> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = loginMethodListFragment;
        this.$eventType = uiRefreshEventType;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The first argument is ignored, so copies differ only in their completion.
        return (Continuation<Unit>) (Continuation) new LoginMethodRefreshNotifyStep(this$0, $eventType, (Continuation) continuation);
    }
}
