/*
 * Fills an AssemConfig2 in place with PcsServiceInfoHeaderAssem and R.id.k9b, the same pair as
 * PcsServiceInfoHeaderBinding. PcsServiceBioContentBindings creates a new one on each invoke call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.common.assem.infoheader.PcsServiceInfoHeaderAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceInfoHeaderRepeatBinding extends BaseLambda implements Function1 {
          public PcsServiceInfoHeaderRepeatBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument of another type fails this cast before either field is written.
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(PcsServiceInfoHeaderAssem.class);
                    assemConfig.layoutId = R.id.k9b;
                    return Unit.INSTANCE;
          }
}
