/*
 * Writes PcsServicePlusOptinIntroAssem and view id kj9 into a binding scope. OptinContentInstaller
 * binds it second, between the navigation config and the bottom binding.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinIntroAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptinIntroBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    /**
     * The 1 matches the parameter count of invoke.
     */
    public OptinIntroBinding() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(PcsServicePlusOptinIntroAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.kj9;
        return Unit.INSTANCE;
    }
}
