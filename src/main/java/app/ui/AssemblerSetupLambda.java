/*
 * One-argument callback that casts its argument to Assembler and registers the captured service
 * bio fragment with it, together with a ServiceBioContextLambda bound to the same fragment, then
 * returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioFragmentV2;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AssemblerSetupLambda extends LambdaBase implements Function1 {
    public final PcsServiceBioFragmentV2 fragment;

    public AssemblerSetupLambda(PcsServiceBioFragmentV2 pcsServiceBioFragmentV2) {
        super(1);
        this.fragment = pcsServiceBioFragmentV2;
    }

    @Override
    public final Object invoke(Object obj) {
        Assembler assembler = (Assembler) obj;
        PcsServiceBioFragmentV2 pcsServiceBioFragmentV2 = fragment;
        // Both the registration target and the context lambda's capture are the same fragment
        // instance.
        assembler.register(pcsServiceBioFragmentV2, new ServiceBioContextLambda(pcsServiceBioFragmentV2));
        return Unit.INSTANCE;
    }
}
