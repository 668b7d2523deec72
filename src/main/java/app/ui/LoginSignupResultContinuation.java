/*
 * Coroutine body run from LoginSignupTabFragment's activity result. It copies the close time and
 * cancel flag from the result bundle onto the fragment, then, for a result other than OK, reports
 * to the fragment's listener unless the flow was cancelled with a close time below the fragment's
 * threshold. create and invoke follow the suspend-lambda contract: each invoke builds a fresh copy
 * bound to the new continuation and runs it with Unit.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.auth.ui.login.LoginSignupTabFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(f = "LoginSignupTabFragment.kt", l = {}, c = "com.ss.android.ugc.aweme.account.login.auth.ui.login.LoginSignupTabFragment$onActivityResult$2$1", m = "invokeSuspend")
public final class LoginSignupResultContinuation extends SuspendLambda implements Function2 {
    public final LoginSignupTabFragment fragment;
    public final Bundle bundle;
    public final int resultCode;

    public LoginSignupResultContinuation(LoginSignupTabFragment LoginSignupTabFragment, Bundle bundle, int resultCode, Continuation<? super LoginSignupResultContinuation> ks) {
        super(2, (Continuation<Object>)ks);
        this.fragment = LoginSignupTabFragment;
        this.bundle = bundle;
        this.resultCode = resultCode;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new LoginSignupResultContinuation(this.fragment, this.bundle, this.resultCode, (Continuation<Object>)ks);
    }

    @Override
    public final Object invoke(Object value, Object ks) {
        return ((BaseContinuation) (Object) this.create(value, (Continuation)ks)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("LoginSignupTabFragment@2c72.onActivityResult$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the value passed in is a failure result, before any field is written.
        ResultUtils.throwOnFailure(value);
        // Bundle.getLong and getBoolean default to 0 and false, so missing keys give contentState
        // 0 and hasPendingLogin false.
        this.fragment.contentState = this.bundle.getLong("close_3p_time_ms");
        this.fragment.hasPendingLogin = this.bundle.getBoolean("is_cancelled");
        // -1 is Activity.RESULT_OK, so only results other than OK go on to report.
        if (this.resultCode != -1) {
            LoginSignupTabFragment LoginSignupTabFragment = this.fragment;
            // The threshold is the fragment's own resultCode field, not this lambda's resultCode.
            // Example: cancelled with close time 500 and a threshold of 1000 reports nothing; not
            // cancelled reports whenever a listener is set.
            if (!LoginSignupTabFragment.hasPendingLogin || LoginSignupTabFragment.contentState >= LoginSignupTabFragment.resultCode) {
                LoginCallbackListener listener = LoginSignupTabFragment.listener;
                if (listener != null) {
                    // The platform falls back to an empty string when the key is absent.
                    String string = this.bundle.getString("platform", "");
                    LoginSignupTabFragment LoginSignupTabFragment2 = this.fragment;
                    listener.onLoginResult(LoginSignupTabFragment2.contentState, string, LoginSignupTabFragment2.hasPendingLogin);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("LoginSignupTabFragment@2c72.onActivityResult$2$1");
        return unit;
    }
}
