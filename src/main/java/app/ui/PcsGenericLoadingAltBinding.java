/*
 * Fills an AssemConfig2 in place with PcsGenericLoadingAssem and R.id.n1m, the same pair that
 * PcsGenericLoadingBinding and PcsGenericLoadingThirdBinding set.
 * PcsServiceBioModeratorDialogExtraBindings uses this variant.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.PcsGenericLoadingAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsGenericLoadingAltBinding extends BaseLambda implements Function1 {
          public PcsGenericLoadingAltBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument that is not an AssemConfig2 makes this cast throw.
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(PcsGenericLoadingAssem.class);
                    assemConfig.layoutId = R.id.n1m;
                    return Unit.INSTANCE;
          }
}
