/*
 * Fills an AssemConfig2 in place with PcsServiceBioContentAssemV2 and R.id.ejc.
 * PcsServiceModeratorBinding sets the same layout id with a different type.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.servicebio.newui.assem.PcsServiceBioContentAssemV2;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsServiceBioContentBinding extends BaseLambda implements Function1 {
          public PcsServiceBioContentBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(PcsServiceBioContentAssemV2.class);
                    // Each assignment overwrites any earlier value, so calling invoke twice on one
                    // config leaves the same result.
                    assemConfig.layoutId = R.id.ejc;
                    return Unit.INSTANCE;
          }
}
