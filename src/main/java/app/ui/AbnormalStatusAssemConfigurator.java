/*
 * Fills in the AssemConfig2 handed to invoke: it sets the assem class to
 * SubPackageAbnormalSubStatusAssem, the container to R.id.par, and a slot whose inflater themes
 * views from the captured sheet.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.assem.SubPackageAbnormalSubStatusAssem;
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AbnormalStatusAssemConfigurator extends LambdaBase implements Function1 {
    public final SubPackagePageSheet sheet;

    public AbnormalStatusAssemConfigurator(SubPackagePageSheet sheet) {
        super(1);
        this.sheet = sheet;
    }

    @Override
    public final Object invoke(Object arg) {
        AssemConfig2 config = (AssemConfig2) arg;
        config.assemClass = ReflectionFactoryHolder.createKClass(SubPackageAbnormalSubStatusAssem.class);
        config.containerId = com.ss.android.ugc.tiktok.lite.R.id.par;
        // The inflater keeps the sheet and calls its requireActivity only when inflation runs, not
        // while configuring.
        config.slot = AssemSlotFactory.createSlot(new SubscriptionSheetInflaterC(sheet));
        // Unit is returned since the only effect is mutating the config.
        return Unit.INSTANCE;
    }
}
