/*
 * Zero-argument action that asks the held opt-in fragment to close its page through closePage()
 * and returns Unit, so it can be passed wherever a Kotlin no-argument callback is expected.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.dialog.PcsServicePlusOptinFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetOptinAction extends LambdaBase implements Function0 {
    public final PcsServicePlusOptinFragment fragment;

    public ResetOptinAction(PcsServicePlusOptinFragment pcsServicePlusOptinFragment) {
        super(0);
        this.fragment = pcsServicePlusOptinFragment;
    }

    @Override 
    public final Object invoke() {
        this.fragment.closePage();
        return Unit.INSTANCE;
    }
}
