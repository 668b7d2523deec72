/*
 * Sets PcsServicePlusOptinBottomAssem and view id c0v on a binding scope. OptinContentInstaller
 * binds it last of its three bindings on the opt-in content assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinBottomAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptinBottomBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    public OptinBottomBinding() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        // The type is built from the class literal on each call.
        assembBinding.type = KClassFactory.createKClass(PcsServicePlusOptinBottomAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.c0v;
        return Unit.INSTANCE;
    }
}
