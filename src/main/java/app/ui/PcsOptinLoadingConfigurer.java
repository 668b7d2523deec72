/*
 * One-argument function that configures an AssemBindingScopeWithBehavior to bind
 * PcsServicePlusOptinLoadingAssem to view R.id.n1y. PcsOptinFragmentInstaller hands a new instance
 * to nG2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinLoadingAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsOptinLoadingConfigurer extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        // The argument must be that scope type, or the cast throws ClassCastException.
        AssemBindingScopeWithBehavior scope = (AssemBindingScopeWithBehavior) obj;
        scope.assemClass = KotlinClasses.of(PcsServicePlusOptinLoadingAssem.class);
        scope.viewId = R.id.n1y;

        return Unit.INSTANCE;
    }

    public PcsOptinLoadingConfigurer() {
        super(1);
    }
}
