/*
 * Points a binding scope at DetailBackToSpaceAssem and view id bek.
 * SubSpaceDetailFragmentInstaller hands a new instance to bindAssem for its detail fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.detail.view.assem.DetailBackToSpaceAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailBackToSpaceBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    public DetailBackToSpaceBinding() {
        // The 1 lines up with the one parameter of invoke.
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(DetailBackToSpaceAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.bek;
        return Unit.INSTANCE;
    }
}
