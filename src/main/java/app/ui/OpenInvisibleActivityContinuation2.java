/*
 * Coroutine body that opens the credential activity. It builds an intent from the captured
 * activity, source string and login request, and starts it only if an intent comes back. It then
 * cancels the captured scope with a null cause, whether or not anything was started.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService$openInvisibleActivity$1$1$1", f = "CredentialManagerService.kt", l = {}, m = "invokeSuspend")
public final class OpenInvisibleActivityContinuation2 extends SuspendLambda implements Function2 {
    public final Activity $activity;
    public final CoroutineScope2 $scope;
    public final String $source;
    public final LoginContextInfo $request;
    public final CredentialManagerService this$0;

    // The service, activity, source, request and scope are captured here, and create passes all
    // five to each new instance.
    public OpenInvisibleActivityContinuation2(CredentialManagerService credentialManagerService, Activity activity, String str, LoginContextInfo request, CoroutineScope2 coroutineScope, Continuation<? super OpenInvisibleActivityContinuation2> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = credentialManagerService;
        this.$activity = activity;
        this.$source = str;
        this.$request = request;
        this.$scope = coroutineScope;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OpenInvisibleActivityContinuation2(this.this$0, this.$activity, this.$source, this.$request, this.$scope, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenInvisibleActivityContinuation2) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("CredentialManagerService@16d5.openInvisibleActivity$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        Activity activity = this.$activity;
        String str = this.$source;
        LoginContextInfo request = this.$request;
        // The second argument is fixed to false, and a null return means there is nothing to
        // start.
        Intent intent = CredentialIntentFactory.createIntent(activity, false, str, request);
        // A null intent skips the start but not the cancel below, so the scope is cancelled either
        // way.
        if (intent != null) {
            ActivityLauncher.startActivity(activity, intent, str);
        }
        // The cancel happens only after startActivity returns; if that call throws, the cancel and
        // the trace end are both skipped.
        CoroutineScopeFactory.cancel(this.$scope, null);
        Unit unit = Unit.INSTANCE;
        TraceSection.end("CredentialManagerService@16d5.openInvisibleActivity$1$1$1");
        return unit;
    }
}
