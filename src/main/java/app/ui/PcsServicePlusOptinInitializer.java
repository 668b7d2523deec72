package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.dialog.PcsServicePlusOptinFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Assembler callback that registers the captured opt-in fragment with a new OptinContentBinding,
 * creating a fresh binding object on each invocation, and then returns Unit to the caller.
 */
public final class PcsServicePlusOptinInitializer extends LambdaBase implements Function1 {
    public final PcsServicePlusOptinFragment fragment;

    public PcsServicePlusOptinInitializer(PcsServicePlusOptinFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        assembler.registerAssem(this.fragment, new OptinContentBinding());
        return Unit.INSTANCE;
    }
}
