/*
 * Function1 over an Assembler that assembles the captured PcsServiceSkuContentAssem as content. A
 * PcsServiceSkuAssemBinder configures it, setting the SKU assem's type from the captured reference
 * and its view id to a fixed id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.PcsServiceSkuContentAssem;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.assem.sku.PcsServiceSkuAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceSkuContentBinder extends LambdaBase implements Function1 {
    public final PcsServiceSkuContentAssem content;
    public final AssemType<? extends PcsServiceSkuAssem> skuProvider;

    @Override
    public final Object invoke(Object assembler) {
        ((Assembler) assembler).assembleContent(content, new PcsServiceSkuAssemBinder(skuProvider));
        return Unit.INSTANCE;
    }

    public PcsServiceSkuContentBinder(PcsServiceSkuContentAssem pcsServiceSkuContentAssem, ClassReference classReference) {
        super(1);
        this.content = pcsServiceSkuContentAssem;
        // The cast to raw AssemType is checked at run time and throws ClassCastException if the
        // reference is not an AssemType; the generic bound itself is not checked.
        this.skuProvider = (AssemType<? extends PcsServiceSkuAssem>) (AssemType) classReference;
    }
}
