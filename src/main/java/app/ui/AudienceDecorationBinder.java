/*
 * A configuration lambda that sets a plain assem config's type to PcsAudienceDecorationAssem and
 * its container to id pjy. The type is a Kotlin class object obtained from
 * ReflectionFactoryHolder.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.PcsAudienceDecorationAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudienceDecorationBinder extends LambdaBase implements Function1 {
    public AudienceDecorationBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 $this$assembCustom = (AssemConfig2) obj;
        $this$assembCustom.type = ReflectionFactoryHolder.createKClass(PcsAudienceDecorationAssem.class);
        $this$assembCustom.containerId = com.ss.android.ugc.tiktok.lite.R.id.pjy;
        return Unit.INSTANCE;
    }
}
