/*
 * One-argument function that configures an AssemBindingScopeWithBehavior to bind
 * GiftSubPurchaseHistoryAssem to view R.id.y4y, then returns Unit. SendToRandomPanelInstaller
 * passes a new instance of it to nG2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.GiftSubPurchaseHistoryAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GiftPurchaseHistoryConfigurer extends Lambda implements Function1 {

    @Override
    public final Object invoke(Object obj) {
        // The argument must be that scope type, or the cast throws ClassCastException.
        AssemBindingScopeWithBehavior scope = (AssemBindingScopeWithBehavior) obj;
        scope.assemClass = KotlinClasses.of(GiftSubPurchaseHistoryAssem.class);
        scope.viewId = R.id.y4y;

        return Unit.INSTANCE;
    }

    public GiftPurchaseHistoryConfigurer() {
        super(1);
    }
}
