/*
 * Given an Assembler, makes one nG2 call with the held PcsServiceBioModeratorDialog and a new
 * PcsServiceModeratorBinding (PcsServiceModeratorAssem, R.id.ejc).
 * PcsServiceBioModeratorDialogExtraBindings does the same with a loading binding on this dialog
 * type.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.PcsServiceBioModeratorDialog;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceBioModeratorDialogBindings extends BaseLambda implements Function1 {
          /**
           * Set only in the constructor and never checked for null.
           */
          public final PcsServiceBioModeratorDialog dialog;

          public PcsServiceBioModeratorDialogBindings(PcsServiceBioModeratorDialog pcsServiceBioModeratorDialog) {
                    super(1);
                    this.dialog = pcsServiceBioModeratorDialog;
          }

          @Override
          public final Object invoke(Object o) {
                    Assembler assembler = (Assembler) o;
                    assembler.nG2(this.dialog, new PcsServiceModeratorBinding());
                    return Unit.INSTANCE;
          }
}
