/*
 * Sets a binding scope to PcsServicePlusOptinFailureAssem's resolved type and view id R.id.p41.
 * PcsServicePlusOptinInstaller passes it, together with PcsServicePlusOptinFragment, to
 * bindWithBehavior.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinFailureAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServicePlusOptinFailureConfig extends LambdaBase implements Function1<AssemBindingScopeWithBehavior, Unit> {
    public PcsServicePlusOptinFailureConfig() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehavior assemBindingScopeWithBehavior) {
        // Writes type before viewId, but neither line reads the other, so their order has no
        // effect here.
        assemBindingScopeWithBehavior.type = KClassResolver.resolve(PcsServicePlusOptinFailureAssem.class);
        assemBindingScopeWithBehavior.viewId = R.id.p41;
        return Unit.INSTANCE;
    }
}
