/*
 * Holds the PcsServicePlusOptinFragment given at construction. When invoked with an Assembler, it
 * passes that fragment and a new PcsOptinLoadingConfigurer to the Assembler's nG2, then returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.optin.dialog.PcsServicePlusOptinFragment;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsOptinFragmentInstaller extends Lambda implements Function1 {
    public final PcsServicePlusOptinFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        // A new configurer is created on each invoke, and a non-Assembler argument makes the cast
        // throw.
        assembler.nG2(this.fragment, new PcsOptinLoadingConfigurer());

        return Unit.INSTANCE;
    }

    public PcsOptinFragmentInstaller(PcsServicePlusOptinFragment receiver) {
        super(1);
        this.fragment = receiver;
    }
}
