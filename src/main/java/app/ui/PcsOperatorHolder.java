/*
 * Holds the PCS service and user service that SmbSetupOperator reads on each request, and exposes
 * that single operator; release does nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.IPcsService;
import com.bytedance.android.livesdk.userservice.UserService;

public final class PcsOperatorHolder implements OperatorHolder4 {
    public final PcsService2 pcsService;
    public final UserService userService;
    public final SmbSetupOperator operator;

    @Override
    public final Operator2 getOperator() {
        return this.operator;
    }

    @Override
    public final void release() {
    }

    public PcsOperatorHolder() {
        PcsService2 fhAbility = ServiceLocator26.getService(IPcsService.class).getFhAbility();
        UserService instance = UserService.getInstance();
        this.pcsService = fhAbility;
        this.userService = instance;
        // Built last so that the holder the operator receives already has both services set.
        this.operator = new SmbSetupOperator(this);
    }
}
