/*
 * Kotlin suspend lambda run after a sign-up or login succeeds. It reports its AuthContext and then
 * hands the fragment and bundle to SignUpOrLoginActivity.onHandleSuccess. invoke creates a fresh
 * copy that holds the first argument in result and runs invokeSuspend, which finishes without
 * suspending.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.v2.base.BaseAccountFlowFragment;
import com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(
        c =
                "com.ss.android.ugc.aweme.account.login.v2.ui.SignUpOrLoginActivity$handleSuccess$2",
        f = "SignUpOrLoginActivity.kt",
        l = {},
        m = "invokeSuspend")
public final class HandleSuccessCoroutine extends SuspendLambda
        implements Function2 {
    // The first invoke argument; it is cast to AuthContext when reported, so callers must pass
    // one.
    public Object result;
    public final SignUpOrLoginActivity activity;
    public final BaseAccountFlowFragment fragment;
    public final Bundle extras;

    public HandleSuccessCoroutine(
            SignUpOrLoginActivity signUpOrLoginActivity,
            BaseAccountFlowFragment baseFlowFragment,
            Bundle bundle,
            Continuation<? super HandleSuccessCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = signUpOrLoginActivity;
        this.fragment = baseFlowFragment;
        this.extras = bundle;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies the captured activity, fragment and bundle into the new instance, so only result
        // differs between runs.
        HandleSuccessCoroutine handleSuccessCoroutine = new HandleSuccessCoroutine(this.activity, this.fragment,
                this.extras, (Continuation) continuation);
        handleSuccessCoroutine.result = obj;
        return (Continuation<Unit>) ((Continuation) handleSuccessCoroutine);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation<?>) (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SignUpOrLoginActivity@7602.handleSuccess$2");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failure wrapped in the resume value is thrown before the report or the activity call
        // happen.
        ResultUtils.throwOnFailure(obj);
        AccountAuthReporter.reportAuthContext("CustomizedHook", null, (AuthContext) this.result);
        this.activity.onHandleSuccess(this.fragment, this.extras);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("SignUpOrLoginActivity@7602.handleSuccess$2");
        return unit;
    }
}
