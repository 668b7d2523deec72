/*
 * Configures a ContentAssemConfigBase for PcsServiceSkuContentAssem, with type set to that class's
 * reference from ReflectionFactoryHolder.createKClass and viewId set to R.id.ejo, and returns Unit
 * to satisfy Function1.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.PcsServiceSkuContentAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceSkuContentAssemBinder extends LambdaBase implements Function1 {
    @Override
    public final Object invoke(Object o) {
        ContentAssemConfigBase contentAssemConfigBase = (ContentAssemConfigBase) o;
        contentAssemConfigBase.type = ReflectionFactoryHolder.createKClass(PcsServiceSkuContentAssem.class);
        contentAssemConfigBase.viewId = com.ss.android.ugc.tiktok.lite.R.id.ejo;
        return Unit.INSTANCE;
    }

    public PcsServiceSkuContentAssemBinder() {
        super(1);
    }
}
