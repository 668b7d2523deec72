/*
 * Content configuration callback that carries a caller-supplied AssemType for PcsServiceSkuAssem
 * instead of a fixed class; invoke copies it into type and sets viewId to R.id.ut7.
 * PcsServiceSkuContentBinder creates it with the AssemType it receives.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.sku.PcsServiceSkuAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceSkuAssemBinder extends LambdaBase implements Function1 {
    public final AssemType<? extends PcsServiceSkuAssem> provider;

    @Override
    public final Object invoke(Object o) {
        ContentAssemConfigBase contentAssemConfigBase = (ContentAssemConfigBase) o;
        contentAssemConfigBase.type = provider;
        contentAssemConfigBase.viewId = com.ss.android.ugc.tiktok.lite.R.id.ut7;
        return Unit.INSTANCE;
    }

    public PcsServiceSkuAssemBinder(AssemType<? extends PcsServiceSkuAssem> assemType) {
        super(1);
        this.provider = assemType;
    }
}
