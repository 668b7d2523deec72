/*
 * Adds the content list slot to the one-stop main assem given at construction. Each invoke makes a
 * new OneStopMainContentListInit and passes it to Assembler.slot.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.OneStopMainAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneStopMainContentSlotInit extends LambdaBase implements Function1 {
    public final OneStopMainAssem $assem;

    @Override
    public final Object invoke(Object obj) {
        Assembler it = (Assembler) obj;
        it.slot(this.$assem, new OneStopMainContentListInit());
        return Unit.INSTANCE;
    }

    public OneStopMainContentSlotInit(OneStopMainAssem oneStopMainAssem) {
        super(1);
        this.$assem = oneStopMainAssem;
    }
}
