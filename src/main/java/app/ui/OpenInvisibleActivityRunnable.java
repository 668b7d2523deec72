/*
 * Runnable that starts the invisible credential flow for an activity. It finds the activity's
 * lifecycle owner, maps the credential mode to a source string, and launches
 * OpenInvisibleActivityContinuation in the owner's lifecycle scope. The launched job is stored in
 * the static CredentialManagerService.launchJob, which is set to null when no owner is found. run
 * wraps this in a trace section, swallows throwables that ExceptionFilter.isSafe accepts and
 * rethrows the rest.
 */
package app.ui;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.account.login.passkey.CredentialManagerService;

public final class OpenInvisibleActivityRunnable implements Runnable {
    public final Activity activity;
    public final CredentialMode mode;
    public final CredentialManagerService this$0;
    public final LoginContextInfo request;

    public final void launchInvisibleFlow() {
        // When the activity has no lifecycle owner, both the lifecycle and the scope stay null,
        // and no coroutine is launched.
        LifecycleOwner owner = LifecycleOwnerFinder.find(this.activity);
        CoroutineJob job = null;
        Lifecycle lifecycle;
        LifecycleCoroutineScope lifecycleScope;
        if (owner != null) {
            lifecycle = owner.getLifecycle();
            lifecycleScope = LifecycleOwnerKt.getLifecycleScope(owner);
        } else {
            lifecycle = null;
            lifecycleScope = null;
        }
        String source;
        // PASSKEY and PASSKEY_AND_GOOGLE_ONETAP both map to passkey, and GOOGLE_ONETAP maps to
        // google_onetap. Any other value throws NoWhenBranchMatchedException, and a null mode
        // fails at the switch itself; run handles both through ExceptionFilter.
        switch (this.mode) {
            case PASSKEY:
            case PASSKEY_AND_GOOGLE_ONETAP:
                source = "passkey";
                break;
            case GOOGLE_ONETAP:
                source = "google_onetap";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String tag = CredentialManagerService.TAG;
        // Each run overwrites the static job reference. With no owner it becomes null, and the
        // earlier job is dropped here without being cancelled.
        CredentialManagerService.launchJob = lifecycleScope != null
                ? CoroutineLauncher.launch(lifecycleScope, null, null, new OpenInvisibleActivityContinuation(lifecycle, this.this$0, this.activity, source, this.request, null), 3)
                : job;
    }

    @Override
    public final void run() {
        TraceSection.begin("CredentialManagerService@16d5.openInvisibleActivity$1");
        try {
            launchInvisibleFlow();
        } catch (Throwable th) {
            // A swallowed throwable still reaches the trace end below, while a rethrown one leaves
            // the trace section open.
            if (!ExceptionFilter.isSafe(th)) {
                throw th;
            }
        }
        TraceSection.end("CredentialManagerService@16d5.openInvisibleActivity$1");
    }

    public OpenInvisibleActivityRunnable(Activity activity, CredentialMode credentialMode, CredentialManagerService credentialManagerService, LoginContextInfo request) {
        this.activity = activity;
        this.mode = credentialMode;
        this.this$0 = credentialManagerService;
        this.request = request;
    }
}
