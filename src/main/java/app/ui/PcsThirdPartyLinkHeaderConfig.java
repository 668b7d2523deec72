/*
 * Sets a binding scope to PcsThirdPartyLinkHeaderAssem's resolved type and view id R.id.x48,
 * following the same pattern as the other id-based configs.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.thirdpartylink.view.PcsThirdPartyLinkHeaderAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsThirdPartyLinkHeaderConfig extends LambdaBase implements Function1<AssemBindingScopeWithBehavior, Unit> {
    public PcsThirdPartyLinkHeaderConfig() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(AssemBindingScopeWithBehavior assemBindingScopeWithBehavior) {
        // Both fields are overwritten on each call, and a null scope throws a NullPointerException
        // here.
        assemBindingScopeWithBehavior.type = KClassResolver.resolve(PcsThirdPartyLinkHeaderAssem.class);
        assemBindingScopeWithBehavior.viewId = R.id.x48;
        return Unit.INSTANCE;
    }
}
