/*
 * Sets a view assem config to AudienceDecorationRenderAssem in container b1y.
 * AudienceDecorationAssemBinder applies it second for the same parent assem, after the virtual
 * measure binder.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.render.AudienceDecorationRenderAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudienceDecorationRenderBinder extends LambdaBase implements Function1 {
    public AudienceDecorationRenderBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        ContentAssemConfigBase $this$assembViewCustom = (ContentAssemConfigBase) obj;
        $this$assembViewCustom.type = ReflectionFactoryHolder.createKClass(AudienceDecorationRenderAssem.class);
        $this$assembViewCustom.containerId = com.ss.android.ugc.tiktok.lite.R.id.b1y;
        return Unit.INSTANCE;
    }
}
