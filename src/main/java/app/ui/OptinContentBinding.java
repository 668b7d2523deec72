/*
 * Sets PcsServicePlusOptinContentAssem and view id ejo on the binding scope passed in. This pairs
 * the content assem that OptinContentInstaller configures with its view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptinContentBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    public OptinContentBinding() {
        super(1);
    }

    /**
     * Both fields are overwritten on every call, so a reused scope takes these values.
     */
    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(PcsServicePlusOptinContentAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.ejo;
        return Unit.INSTANCE;
    }
}
