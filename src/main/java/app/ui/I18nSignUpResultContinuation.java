/*
 * Coroutine body run after a third-party sign-up screen returns to I18nSignUpActivity. It copies
 * the close time and cancel flag from the result bundle onto the activity, then, for a result
 * other than OK, reports to the activity's listener unless the flow was cancelled with a close
 * time below delayMillis. create and invoke follow the suspend-lambda contract: each invoke builds
 * a fresh copy bound to the new continuation and runs it with Unit.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@DebugMetadata(f = "I18nSignUpActivity.kt", l = {}, c = "com.ss.android.ugc.aweme.account.login.auth.I18nSignUpActivity$activityResultContracts$1$onActivityResult$2$1", m = "invokeSuspend")
public final class I18nSignUpResultContinuation extends SuspendLambda implements Function2 {
    public final I18nSignUpActivity activity;
    public final Bundle bundle;
    public final int resultCode;

    public I18nSignUpResultContinuation(I18nSignUpActivity I18nSignUpActivity, Bundle bundle, int resultCode, Continuation<? super I18nSignUpResultContinuation> ks) {
        super(2, (Continuation<Object>)ks);
        this.activity = I18nSignUpActivity;
        this.bundle = bundle;
        this.resultCode = resultCode;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> ks) {
        return (Continuation<Unit>) (Continuation) new I18nSignUpResultContinuation(this.activity, this.bundle, this.resultCode, (Continuation<Object>)ks);
    }

    @Override
    public final Object invoke(Object value, Object ks) {
        return ((BaseContinuation) (Object) this.create(value, (Continuation)ks)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("I18nSignUpActivity@349e.activityResultContracts$1$onActivityResult$2$1");
        CoroutineSingletons.getCoroutineSuspended();
        // Rethrows if the value passed in is a failure result, before any field is written.
        ResultUtils.throwOnFailure(value);
        // Bundle.getLong and getBoolean default to 0 and false, so missing keys give createdAt 0
        // and initialized false.
        this.activity.createdAt = this.bundle.getLong("close_3p_time_ms");
        this.activity.initialized = this.bundle.getBoolean("is_cancelled");
        // -1 is Activity.RESULT_OK, so only results other than OK go on to report.
        if (this.resultCode != -1) {
            I18nSignUpActivity I18nSignUpActivity = this.activity;
            // Example: cancelled with close time 500 and delayMillis 1000 reports nothing; close
            // time 1200, or not cancelled at all, reports when a listener is set.
            if (!I18nSignUpActivity.initialized || I18nSignUpActivity.createdAt >= I18nSignUpActivity.delayMillis) {
                LoginCallbackListener listener = I18nSignUpActivity.listener;
                if (listener != null) {
                    // The platform falls back to an empty string when the key is absent.
                    String string = this.bundle.getString("platform", "");
                    I18nSignUpActivity I18nSignUpActivity2 = this.activity;
                    listener.onLoginResult(I18nSignUpActivity2.createdAt, string, I18nSignUpActivity2.initialized);
                }
            }
        }
        Unit unit = Unit.INSTANCE;
        TraceSection.end("I18nSignUpActivity@349e.activityResultContracts$1$onActivityResult$2$1");
        return unit;
    }
}
