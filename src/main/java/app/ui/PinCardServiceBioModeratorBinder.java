/*
 * Configures a plain assem config to create PcsServiceBioModeratorPinCardAssem in container nyo.
 * PinCardServiceBioModeratorAltBinder creates the same assem class but places it in container u6o.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.assem.PcsServiceBioModeratorPinCardAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PinCardServiceBioModeratorBinder extends LambdaBase implements Function1 {
    public PinCardServiceBioModeratorBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 $this$assembCustom = (AssemConfig2) obj;
        $this$assembCustom.type = ReflectionFactoryHolder.createKClass(PcsServiceBioModeratorPinCardAssem.class);
        $this$assembCustom.containerId = com.ss.android.ugc.tiktok.lite.R.id.nyo;
        return Unit.INSTANCE;
    }
}
