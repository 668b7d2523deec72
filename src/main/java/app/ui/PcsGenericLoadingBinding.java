/*
 * Fills an AssemConfig2 in place with PcsGenericLoadingAssem as its type and R.id.n1m as its
 * layout id. PcsServiceBioFragmentBindings passes one to nG2 ahead of its content binding.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.PcsGenericLoadingAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsGenericLoadingBinding extends BaseLambda implements Function1 {
          public PcsGenericLoadingBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(PcsGenericLoadingAssem.class);
                    assemConfig.layoutId = R.id.n1m;
                    // Unit is returned because the result lies in the mutated config.
                    return Unit.INSTANCE;
          }
}
