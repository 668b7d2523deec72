/*
 * Starts the one-tap credential step for a CredentialManagerService. It reports a get_onetap_nonce
 * operation and records the host activity in the service's static weak reference. It then has that
 * activity's UI thread run an OpenInvisibleActivityRunnable built from the activity, mode, service
 * and request. The store and the hand-off happen while holding the service object's monitor, so
 * code synchronized on the same service sees them as one step. Like the other coroutine bodies
 * here, it runs once without suspending and returns Unit.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sio.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService$getNonceBeforeGettingCredentials$1$1", f = "CredentialManagerService.kt", l = {}, m = "invokeSuspend")
public final class CredentialNonceCoroutine extends SuspendLambda implements Function2 {

    // The service instance is both the lock target and an argument passed into the runnable.
    public final CredentialManagerService service;

    public final Activity activity;

    public final CredentialMode mode;

    // Request context passed through to the runnable unchanged.
    public final LoginContextInfo request;

    public CredentialNonceCoroutine(CredentialManagerService service, Activity activity, CredentialMode mode, LoginContextInfo request, Continuation<? super CredentialNonceCoroutine> completion) {
        super(2, completion);
        this.service = service;
        this.activity = activity;
        this.mode = mode;
        this.request = request;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceSection.begin("CredentialManagerService@16d5.getNonceBeforeGettingCredentials$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Reported before the lock is taken, so the operation is recorded even while another
        // thread holds the service monitor.
        OperationTimer.reportOperation("get_onetap_nonce");
        CredentialManagerService credentialService = this.service;
        Activity hostActivity = this.activity;
        CredentialMode credentialMode = this.mode;
        LoginContextInfo contextInfo = this.request;
        synchronized (credentialService) {
            // A WeakReference does not keep the activity from being garbage collected once nothing
            // else holds it.
            CredentialManagerService.currentActivity = new WeakReference<>(hostActivity);
            // runOnUiThread runs the runnable at once when called on the UI thread, still inside
            // this lock. Otherwise it posts the runnable to the UI thread's queue.
            hostActivity.runOnUiThread(new OpenInvisibleActivityRunnable(hostActivity, credentialMode, credentialService, contextInfo));
        }

        Unit unit = Unit.INSTANCE;
        TraceSection.end("CredentialManagerService@16d5.getNonceBeforeGettingCredentials$1$1");
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new CredentialNonceCoroutine(this.service, this.activity, this.mode, this.request, (Continuation) completion);
    }

}
