/*
 * Holds one BottomActionAssem and, when run with an Assembler, binds a CheckoutBinding to it, so
 * the CheckoutAssem type and view id y4u are configured against that assem.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.giftsubv2.view.assem.BottomActionAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomActionInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    /**
     * Set once in the constructor; every invoke binds this same instance.
     */
    public final BottomActionAssem assem;

    public BottomActionInstaller(BottomActionAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        // A new CheckoutBinding is made on each call rather than shared.
        assembler.bindAssem(this.assem, new CheckoutBinding());
        return Unit.INSTANCE;
    }
}
