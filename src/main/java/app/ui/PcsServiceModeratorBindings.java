/*
 * Given an Assembler, makes one nG2 call with the held PcsServiceModeratorAssem and a new
 * PcsServiceInfoHeaderExtraBinding, which names PcsServiceInfoHeaderAssem with R.id.k9b.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.assem.PcsServiceModeratorAssem;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceModeratorBindings extends BaseLambda implements Function1 {
          /**
           * Final and set only in the constructor, so every invoke targets the same assem.
           */
          public final PcsServiceModeratorAssem assem;

          public PcsServiceModeratorBindings(PcsServiceModeratorAssem pcsServiceModeratorAssem) {
                    super(1);
                    this.assem = pcsServiceModeratorAssem;
          }

          @Override
          public final Object invoke(Object o) {
                    Assembler assembler = (Assembler) o;
                    assembler.nG2(this.assem, new PcsServiceInfoHeaderExtraBinding());
                    return Unit.INSTANCE;
          }
}
