/*
 * Sets CategoryAssem and view id y4t on the binding scope passed to invoke.
 * SubGiftSendSheetCategoryInstaller uses it for the send sheet.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.CategoryAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CategoryBinding extends LambdaBase implements Function1<AssemBindingScopeWithBehaviorKt, Unit> {
    public CategoryBinding() {
        super(1);
    }

    /**
     * Returns Unit.INSTANCE, as the Function1 return type requires, once both fields are written.
     */
    @Override
    public Unit invoke(AssemBindingScopeWithBehaviorKt assembBinding) {
        assembBinding.type = KClassFactory.createKClass(CategoryAssem.class);
        assembBinding.viewId = com.ss.android.ugc.tiktok.lite.R.id.y4t;
        return Unit.INSTANCE;
    }
}
