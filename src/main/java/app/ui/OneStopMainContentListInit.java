/*
 * Fills a slot config with a class reference for the one-stop main content list assem and with its
 * container id. OneStopMainContentSlotInit registers it as a slot of the main assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopMainContentListAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneStopMainContentListInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 slot2 = (AssemConfig2) obj;
        slot2.type = ReflectionFactoryHolder.createKClass(OneStopMainContentListAssem.class);
        slot2.containerId = com.ss.android.ugc.tiktok.lite.R.id.p15;
        return Unit.INSTANCE;
    }

    public OneStopMainContentListInit() {
        super(1);
    }
}
