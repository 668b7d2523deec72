/*
 * Given an Assembler, makes two nG2 calls on the held PcsServiceBioFragmentV2. The first uses a
 * loading binding (PcsGenericLoadingAssem, R.id.n1m), and the second a content binding
 * (PcsServiceBioContentAssemV2, R.id.ejc).
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.PcsServiceBioFragmentV2;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceBioFragmentBindings extends BaseLambda implements Function1 {
          public final PcsServiceBioFragmentV2 fragment;

          public PcsServiceBioFragmentBindings(PcsServiceBioFragmentV2 pcsServiceBioFragmentV2) {
                    super(1);
                    this.fragment = pcsServiceBioFragmentV2;
          }

          @Override
          public final Object invoke(Object o) {
                    Assembler assembler = (Assembler) o;
                    // Both calls get fresh binding objects, so nothing carries over between
                    // invocations; the loading binding is always passed before the content one.
                    assembler.nG2(this.fragment, new PcsGenericLoadingBinding());
                    assembler.nG2(this.fragment, new PcsServiceBioContentBinding());
                    return Unit.INSTANCE;
          }
}
