/*
 * Coroutine body that, once started, asks a LoginHost to run its lazy one-click login with the
 * host's own current method, inside a trace section. create copies the host into a new instance
 * bound to the given continuation, and invoke uses that copy at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.account.login.auth.factory.ComposePagerSignupManager$updateComposePager$1$2$1$1", f = "ComposePagerSignupManager.kt", l = {}, m = "invokeSuspend")
public final class ComposePagerSignupContinuation extends SuspendLambda implements Function2 {
    public final LoginHost signupManager;

    public ComposePagerSignupContinuation(LoginHost signupManager, Continuation<? super ComposePagerSignupContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.signupManager = signupManager;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ComposePagerSignupContinuation(this.signupManager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a fresh instance through create and runs its body immediately with
        // Unit as the resume value, so one call never sees state left by another.
        return ((ContinuationBase) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ComposePagerSignupManager@c5c3.updateComposePager$1$2$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.checkFailure(obj);
        LoginHost loginHost = this.signupManager;
        // The method is read from the host at resume time, so the login uses whatever method the
        // host has selected at that moment.
        loginHost.oneClickLoginLazy(loginHost.getCurrentMethod());
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ComposePagerSignupManager@c5c3.updateComposePager$1$2$1$1");
        return unit;
    }
}
