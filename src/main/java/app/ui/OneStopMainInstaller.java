/*
 * Holds a OneStopMainAssem and, on invoke, binds a OneStopFooterBinding to it through the given
 * Assembler, so the footer assem type and view id are set for that main assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.OneStopMainAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneStopMainInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    public final OneStopMainAssem assem;

    public OneStopMainInstaller(OneStopMainAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        // Only the footer is bound here; no other binding is added to this assem.
        assembler.bindAssem(this.assem, new OneStopFooterBinding());
        return Unit.INSTANCE;
    }
}
