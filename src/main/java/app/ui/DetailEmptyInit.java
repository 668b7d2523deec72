/*
 * Fills a slot config with a class reference for the detail empty assem and with its container id.
 * SubSpaceDetailListSlotInit passes it to Assembler.slot under the detail list assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.perks.subspace.detail.view.assem.DetailEmptyAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DetailEmptyInit extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 slot2 = (AssemConfig2) obj;
        slot2.type = ReflectionFactoryHolder.createKClass(DetailEmptyAssem.class);
        slot2.containerId = com.ss.android.ugc.tiktok.lite.R.id.gnq;
        return Unit.INSTANCE;
    }

    public DetailEmptyInit() {
        super(1);
    }
}
