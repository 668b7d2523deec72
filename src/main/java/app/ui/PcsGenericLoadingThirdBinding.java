/*
 * Fills an AssemConfig2 in place with PcsGenericLoadingAssem and R.id.n1m, matching
 * PcsGenericLoadingBinding. PcsOnboardingStepBindings creates a new one on each of its invoke
 * calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.PcsGenericLoadingAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsGenericLoadingThirdBinding extends BaseLambda implements Function1 {
          public PcsGenericLoadingThirdBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument of another type fails this cast before either field is set.
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(PcsGenericLoadingAssem.class);
                    assemConfig.layoutId = R.id.n1m;
                    return Unit.INSTANCE;
          }
}
