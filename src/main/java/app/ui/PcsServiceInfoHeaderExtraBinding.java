/*
 * Fills an AssemConfig2 in place with PcsServiceInfoHeaderAssem and R.id.k9b, the same pair as
 * PcsServiceInfoHeaderBinding. PcsServiceModeratorBindings creates a new one on each invoke call.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.common.assem.infoheader.PcsServiceInfoHeaderAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceInfoHeaderExtraBinding extends BaseLambda implements Function1 {
          public PcsServiceInfoHeaderExtraBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(PcsServiceInfoHeaderAssem.class);
                    assemConfig.layoutId = R.id.k9b;
                    // Returning Unit leaves the change to the config as the whole result.
                    return Unit.INSTANCE;
          }
}
