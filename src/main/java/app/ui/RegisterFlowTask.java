/*
 * A flow task that resumes a registration flow. Running it builds a step chain over a copy of the
 * manager's step list, starting at the manager's current step, and completes it with the manager's
 * session id.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.component.register.BaseRegisterManager;

public final class RegisterFlowTask implements FlowTask {
    public final Context context;
    public final BaseRegisterManager manager;

    @Override
    public final void run() {
        BaseRegisterManager registerManager;
        BaseRegisterManager registerManager2;
        // The context must be a HostActivity, or the cast throws ClassCastException.
        new WalletStepChain(registerManager = this.manager, (HostActivity) this.context, ListHelper.copyList(registerManager.steps), 0, (registerManager2 = this.manager).curStep).complete(null, registerManager2.sessionId, null);
    }

    @Override
    public final void prepare() {
    }

    public RegisterFlowTask(Context context, BaseRegisterManager baseRegisterManager) {
        this.manager = baseRegisterManager;
        this.context = context;
    }
}
