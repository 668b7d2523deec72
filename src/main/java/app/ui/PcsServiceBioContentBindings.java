/*
 * Given an Assembler, makes one nG2 call with the held PcsServiceBioContentAssemV2 and a new
 * PcsServiceInfoHeaderRepeatBinding, which names PcsServiceInfoHeaderAssem with R.id.k9b.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceBioContentBindings extends BaseLambda implements Function1 {
          /**
           * Final and set once; invoke reads it on every call without a null check.
           */
          public final PcsServiceBioContentAssemV2 assem;

          public PcsServiceBioContentBindings(PcsServiceBioContentAssemV2 pcsServiceBioContentAssemV2) {
                    super(1);
                    this.assem = pcsServiceBioContentAssemV2;
          }

          @Override
          public final Object invoke(Object o) {
                    Assembler assembler = (Assembler) o;
                    assembler.nG2(this.assem, new PcsServiceInfoHeaderRepeatBinding());
                    return Unit.INSTANCE;
          }
}
