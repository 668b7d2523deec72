/*
 * Adds the title slot to the one-stop main assem given at construction. Each invoke makes a new
 * OneStopTitleInit and passes it to Assembler.slot with that assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.OneStopMainAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneStopMainTitleSlotInit extends LambdaBase implements Function1 {
    public final OneStopMainAssem $assem;

    @Override
    public final Object invoke(Object obj) {
        Assembler it = (Assembler) obj;
        it.slot(this.$assem, new OneStopTitleInit());
        return Unit.INSTANCE;
    }

    public OneStopMainTitleSlotInit(OneStopMainAssem oneStopMainAssem) {
        super(1);
        this.$assem = oneStopMainAssem;
    }
}
