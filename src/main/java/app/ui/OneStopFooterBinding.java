/*
 * Puts OneStopFooterAssem and view id p13 into the binding scope it receives. OneStopMainInstaller
 * binds it against a OneStopMainAssem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopFooterAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneStopFooterBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    /**
     * The 1 matches the single parameter of invoke.
     */
    public OneStopFooterBinding() {
        super(1);
    }

    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(OneStopFooterAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.p13;
        return Unit.INSTANCE;
    }
}
