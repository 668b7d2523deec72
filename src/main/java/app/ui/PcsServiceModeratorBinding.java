/*
 * Fills an AssemConfig2 in place with PcsServiceModeratorAssem and R.id.ejc.
 * PcsServiceBioModeratorDialogBindings passes a new one to nG2 on each of its calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.moderator.assem.PcsServiceModeratorAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceModeratorBinding extends BaseLambda implements Function1 {
          public PcsServiceModeratorBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    // The layout id is the same one PcsServiceBioContentBinding sets, paired here
                    // with the moderator assem type.
                    assemConfig.type = ClassTypes.of(PcsServiceModeratorAssem.class);
                    assemConfig.layoutId = R.id.ejc;
                    return Unit.INSTANCE;
          }
}
