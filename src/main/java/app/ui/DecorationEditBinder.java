/*
 * Configures a plain assem config to create DecorationEditAssem in container f6j.
 * BulletinEditWidgetBinder registers it on a fragment after that fragment's data assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.edit.decorationtools.DecorationEditAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DecorationEditBinder extends LambdaBase implements Function1 {
    public DecorationEditBinder() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        AssemConfig2 $this$assembCustom = (AssemConfig2) obj;
        $this$assembCustom.type = ReflectionFactoryHolder.createKClass(DecorationEditAssem.class);
        $this$assembCustom.containerId = com.ss.android.ugc.tiktok.lite.R.id.f6j;
        return Unit.INSTANCE;
    }
}
