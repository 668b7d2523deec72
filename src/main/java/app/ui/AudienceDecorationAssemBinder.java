/*
 * Registers the two child view assems of a PcsAudienceDecorationAssem on an Assembler: the virtual
 * measure assem in container b1z, then the render assem in container b1y.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.audience.PcsAudienceDecorationAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudienceDecorationAssemBinder extends LambdaBase implements Function1 {
    public final PcsAudienceDecorationAssem assem;

    public AudienceDecorationAssemBinder(PcsAudienceDecorationAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler $this$childAssemView = (Assembler) obj;
        // Both registrations use the same parent assem held in the field, and the measure view is
        // added before the render view.
        $this$childAssemView.assemViewCustom(this.assem, new AudienceBoardVirtualMeasureBinder());
        $this$childAssemView.assemViewCustom(this.assem, new AudienceDecorationRenderBinder());
        return Unit.INSTANCE;
    }
}
