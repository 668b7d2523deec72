/*
 * Fills in an AssemConfig2 for the multi-month slot of the pgc package sheet. It selects
 * SubPackageMultiMonthAssem when the page scene counts as multi-month, or else when the
 * subscription status does. It binds the slot id R.id.ejo and builds the slot from a
 * PgcSheetInflaterA on the same sheet. The sheet's page source is fetched again for each check
 * instead of being held once.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubPackageMultiMonthAssem;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageSheet;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcSheetMultiMonthBinder extends LambdaBase implements Function1<Object, Unit> {
    public final SubPackagePageSheet sheet;

    public PgcSheetMultiMonthBinder(SubPackagePageSheet subPackagePageSheet) {
        super(1);
        this.sheet = subPackagePageSheet;
    }

    @Override
    public final Unit invoke(Object obj) {
        ReifiedGetAssemClass assemClass = null;
        // The argument is untyped; callers must pass an AssemConfig2, or the cast throws.
        AssemConfig2 config = (AssemConfig2) obj;
        PackagePageState pageState = this.sheet.getPageSource();
        // A missing page state is passed to the helper as a null scene.
        if (SubscriptionSceneUtils.isMultiMonthScene(pageState != null ? pageState.scene : null)) {
            assemClass = ReflectionFactoryHolder.createKClass(SubPackageMultiMonthAssem.class);
        } else {
            PackagePageState pageState2 = this.sheet.getPageSource();
            PackageSubscriptionInfo subscriptionInfo = pageState2 != null ? pageState2.subscriptionInfo : null;
            // Example: the scene is not multi-month but the status is. The second check still
            // selects the multi-month assem.
            if (SubscriptionSceneUtils.isMultiMonthStatus(subscriptionInfo != null ? subscriptionInfo.status : null)) {
                assemClass = ReflectionFactoryHolder.createKClass(SubPackageMultiMonthAssem.class);
            } else {
                PackagePageState pageState3 = this.sheet.getPageSource();
                SubscriptionSceneUtils.isPlanChangePage(pageState3 != null ? pageState3.scene : null);
            }
        }
        // When neither check matches, assemClass is left at its initial null when written here.
        config.assemClass = assemClass;
        config.slotId = R.id.ejo;
        // The slot inflater gets the sheet itself, so the slot is tied to this sheet instance.
        config.slot = AssemSlotFactory.createSlot(new PgcSheetInflaterA(this.sheet));
        return Unit.INSTANCE;
    }
}
