/*
 * Given an Assembler, makes two calls on the held PcsServiceSkuDialog, in this order: nG2 with a
 * new PcsServiceInfoHeaderBinding (PcsServiceInfoHeaderAssem, R.id.k9b), then mG2 with a new
 * PcsServiceSkuContentAssemBinder.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicesku.PcsServiceSkuDialog;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceSkuDialogBindings extends BaseLambda implements Function1 {
          public final PcsServiceSkuDialog dialog;

          public PcsServiceSkuDialogBindings(PcsServiceSkuDialog pcsServiceSkuDialog) {
                    super(1);
                    this.dialog = pcsServiceSkuDialog;
          }

          @Override
          public final Object invoke(Object o) {
                    Assembler assembler = (Assembler) o;
                    assembler.nG2(this.dialog, new PcsServiceInfoHeaderBinding());
                    // Unlike the header registration above, this second call goes through mG2
                    // rather than nG2.
                    assembler.mG2(this.dialog, new PcsServiceSkuContentAssemBinder());
                    return Unit.INSTANCE;
          }
}
