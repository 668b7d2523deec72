/*
 * Callback for the compliance step of the after-auth chain. On either result it reports the auth
 * action with its elapsed time, then resumes the waiting continuation with Unit so the chain
 * proceeds.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import kotlin.Unit;

public final class ComplianceAuthHook implements ComplianceCallback {
    public final ContinuationHandle<Unit> continuation;
    public final AuthContext authContext;
    public final long startTime;

    public ComplianceAuthHook(long startTime, AuthContext authContext, CancellableHandle continuation) {
        this.authContext = authContext;
        this.startTime = startTime;
        this.continuation = continuation;
    }

    @Override
    public final void onResult(boolean z) {
        ComplianceServiceProvider.getComplianceSettingsService().getChildModeService();
        ParamsBuilder ParamsBuilder = new ParamsBuilder();
        ParamsBuilder.putString("enter_from", "ComplianceHook");
        // Unlike reportAuthContextAction, this does not check for logout; only the switch flag
        // decides the method.
        ParamsBuilder.putString("enter_method", this.authContext.isSwitchAccount ? "switch_account" : "login");
        ParamsBuilder.putInt(1, "is_hook");
        ParamsBuilder.putLong((System.currentTimeMillis() - this.startTime), "duration");
        EventTracker.trackEventAll("account_after_auth_action", ParamsBuilder.params);
        ContinuationHandle<Unit> cont = this.continuation;
        Unit unit = Unit.INSTANCE;
        ResultBox.constructor_impl(unit);
        cont.resumeWith(unit);
    }
}
