/*
 * Binds the held PcsServicePlusOptinFragment through bindWithBehavior with a new
 * PcsServicePlusOptinFailureConfig, and makes no other binding. That config sets the failure
 * assem's type and view id.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.dialog.PcsServicePlusOptinFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServicePlusOptinInstaller extends LambdaBase implements Function1<Assembler, Unit> {

    /**
     * Final, so one installer always binds the same fragment instance.
     */
    public final PcsServicePlusOptinFragment fragment;

    public PcsServicePlusOptinInstaller(PcsServicePlusOptinFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Assembler assembler) {
        assembler.bindWithBehavior(fragment, new PcsServicePlusOptinFailureConfig());
        return Unit.INSTANCE;
    }
}
