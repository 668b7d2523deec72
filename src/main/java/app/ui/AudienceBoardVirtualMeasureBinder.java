/*
 * A configuration lambda that sets a view assem config to build AudienceBoardVirtualMeasureAssem
 * inside container b1z. AudienceDecorationAssemBinder applies it first of its two child views,
 * before the render view.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.virtual.AudienceBoardVirtualMeasureAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudienceBoardVirtualMeasureBinder extends LambdaBase implements Function1 {
    public AudienceBoardVirtualMeasureBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase $this$assembViewCustom = (ContentAssemConfigBase) obj;
        $this$assembViewCustom.type = ReflectionFactoryHolder.createKClass(AudienceBoardVirtualMeasureAssem.class);
        $this$assembViewCustom.containerId = com.ss.android.ugc.tiktok.lite.R.id.b1z;
        return Unit.INSTANCE;
    }
}
