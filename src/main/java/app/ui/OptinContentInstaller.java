/*
 * Configures one PcsServicePlusOptinContentAssem through an Assembler with three bindAssem calls
 * on that same assem: the navigation config, the intro binding and the bottom binding, in that
 * order.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.assem.PcsServicePlusOptinContentAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OptinContentInstaller extends LambdaBase implements Function1<Assembler, Unit> {
    /**
     * Set by the constructor; all three bindings in invoke target it.
     */
    public final PcsServicePlusOptinContentAssem assem;

    public OptinContentInstaller(PcsServicePlusOptinContentAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public Unit invoke(Assembler assembler) {
        // Each call gets a new config object, so no binding object is shared between invocations.
        assembler.bindAssem(this.assem, new PcsServicePlusOptinNavigationAssemConfig());
        assembler.bindAssem(this.assem, new OptinIntroBinding());
        assembler.bindAssem(this.assem, new OptinBottomBinding());
        return Unit.INSTANCE;
    }
}
