/*
 * Wraps a process config in an auth context and picks which suspend body drives the flow it
 * returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class AuthExecutor implements AuthExecutorBase {
    public RelationAuthContext state;

    public AuthExecutor(AuthProcessConfig processConfig2) {
        RelationAuthContext authContext = new RelationAuthContext(processConfig2, 2);
        state = authContext;
    }

    public final Flow5 execute() {
        // Order matters: an enabled SocialGuard wins over login state. Otherwise a logged-in user
        // gets the pipeline body and anyone else gets the fallback, and both are bound to this
        // executor.
        if (SocialGuard.INSTANCE.isEnabled()) {
            RelationAuthProceedSuspendLambda proceedLambda = new RelationAuthProceedSuspendLambda(null);
            return new Flow5<>(proceedLambda);
        } else if (ServiceManager.get().getService(IAccountUserService.class).isLogin()) {
            PipelineProceedSuspend phoneProceedSuspendLambda = new PipelineProceedSuspend(this, null);
            return new Flow5<>(phoneProceedSuspendLambda);
        } else {
            FallbackSuspend emailProceed = new FallbackSuspend(this, null);
            return new Flow5<>(emailProceed);
        }
    }
}
