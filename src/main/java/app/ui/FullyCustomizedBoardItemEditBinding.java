/*
 * Sets FullyCustomizedBoardItemEditAssem as the type and buz as the view id on the binding scope
 * it is given.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.fullycustomized.FullyCustomizedBoardItemEditAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FullyCustomizedBoardItemEditBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    public FullyCustomizedBoardItemEditBinding() {
        super(1);
    }

    /**
     * The assem class named here is the same one that FullyCustomizedBoardItemEditInstaller holds
     * and configures further.
     */
    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(FullyCustomizedBoardItemEditAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.buz;
        return Unit.INSTANCE;
    }
}
