/*
 * Kotlin suspend lambda run after a successful passport login. It reports the AuthContext it was
 * created with and routes a fresh login, not an account switch, to the main screen on its home
 * tab. It then raises account event 19 if a user is logged in and dispatches country listener
 * event 9. The body has no suspension point, so one invokeSuspend call completes it.
 */
package app.ui;

import android.app.Activity;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(
        c =
                "com.ss.android.ugc.aweme.account.login.v2.network.errorhandler.AccountPassportResultHandler$handleLoginSuccess$4",
        f = "AccountPassportResultHandler.kt",
        l = {},
        m = "invokeSuspend")
public final class HandleLoginSuccessCoroutine extends SuspendLambda
        implements Function2 {
    // Holds the first invoke argument, which is cast to AuthContext when reported, so it must be
    // one.
    public Object result;

    public final Activity activity;

    public final boolean isSwitchAccount;

    public HandleLoginSuccessCoroutine(
            Activity activity, Continuation continuation, boolean isSwitchAccount) {
        super(2, continuation);
        this.isSwitchAccount = isSwitchAccount;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each invocation gets a new instance that carries the same activity and flag plus its own
        // first argument.
        HandleLoginSuccessCoroutine handleLoginSuccessCoroutine = new HandleLoginSuccessCoroutine(this.activity, continuation, this.isSwitchAccount);
        handleLoginSuccessCoroutine.result = obj;
        return (Continuation<Unit>) ((Continuation) handleLoginSuccessCoroutine);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Chains create and invokeSuspend, passing Unit as the resume value.
        return ((BaseContinuation) (Object) create(obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AccountPassportResultHandler@2671.handleLoginSuccess$4");
        CoroutineIntrinsics.getCoroutineSuspended();
        // Rethrows if the resume value wraps a failure, before anything is reported or opened.
        ResultUtils.throwOnFailure(obj);
        AccountAuthReporter.reportAuthContext("CustomizedHook", null, (AuthContext) this.result);
        if (!this.isSwitchAccount) {
            SmartRoute smartRoute = SmartRouter.buildRoute(this.activity, "aweme://main");
            smartRoute.withParam("com.ss.android.ugc.aweme.intent.extra.EXTRA_AWEME_PUSH_TAB", "HOME");
            // 67108864 and 268435456 equal Android's FLAG_ACTIVITY_CLEAR_TOP and
            // FLAG_ACTIVITY_NEW_TASK.
            smartRoute.addFlags(67108864);
            smartRoute.addFlags(268435456);
            smartRoute.open();
        }
        // The event is raised only when a user session is active at this point.
        if (ServiceLocator15.isLogin()) {
            ServiceLocator15.notifyAccountEvent(19, 1, "");
        }
        CountryListenerRegistry.dispatch(9);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AccountPassportResultHandler@2671.handleLoginSuccess$4");
        return unit;
    }
}
