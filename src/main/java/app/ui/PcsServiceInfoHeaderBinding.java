/*
 * Fills an AssemConfig2 in place with PcsServiceInfoHeaderAssem and R.id.k9b.
 * PcsServiceSkuDialogBindings passes one to nG2, and the Extra and Repeat variants set identical
 * values.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.common.assem.infoheader.PcsServiceInfoHeaderAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceInfoHeaderBinding extends BaseLambda implements Function1 {
          public PcsServiceInfoHeaderBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument that is not an AssemConfig2 makes this cast throw.
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(PcsServiceInfoHeaderAssem.class);
                    assemConfig.layoutId = R.id.k9b;
                    return Unit.INSTANCE;
          }
}
