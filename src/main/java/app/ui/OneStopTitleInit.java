/*
 * Fills a slot config with a class reference for the one-stop title assem and with its container
 * id, then returns Unit. OneStopMainTitleSlotInit uses it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem.OneStopTitleAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneStopTitleInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 slot2 = (AssemConfig2) obj;
        slot2.type = ReflectionFactoryHolder.createKClass(OneStopTitleAssem.class);
        slot2.containerId = com.ss.android.ugc.tiktok.lite.R.id.p18;
        return Unit.INSTANCE;
    }

    public OneStopTitleInit() {
        super(1);
    }
}
