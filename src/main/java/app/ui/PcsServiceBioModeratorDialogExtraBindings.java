/*
 * Given an Assembler, makes one nG2 call with the held PcsServiceBioModeratorDialog and a new
 * PcsGenericLoadingAltBinding, which names PcsGenericLoadingAssem with R.id.n1m. The moderator
 * content for the same dialog type is registered in a separate Function1.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.PcsServiceBioModeratorDialog;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceBioModeratorDialogExtraBindings extends BaseLambda implements Function1 {
          public final PcsServiceBioModeratorDialog dialog;

          public PcsServiceBioModeratorDialogExtraBindings(PcsServiceBioModeratorDialog pcsServiceBioModeratorDialog) {
                    super(1);
                    this.dialog = pcsServiceBioModeratorDialog;
          }

          @Override
          public final Object invoke(Object o) {
                    // An argument that is not an Assembler makes this cast throw
                    // ClassCastException before nG2 runs.
                    Assembler assembler = (Assembler) o;
                    assembler.nG2(this.dialog, new PcsGenericLoadingAltBinding());
                    return Unit.INSTANCE;
          }
}
