/*
 * Fills an AssemConfig2 in place with PcsGenericLoadingAssem and R.id.p16. It differs from the n1m
 * loading bindings only in its layout id, and OneStopMainBindings creates it.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.PcsGenericLoadingAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsGenericLoadingExtraBinding extends BaseLambda implements Function1 {
          public PcsGenericLoadingExtraBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // The config is changed, not replaced, so the caller sees both fields
                    // afterward.
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(PcsGenericLoadingAssem.class);
                    assemConfig.layoutId = R.id.p16;
                    return Unit.INSTANCE;
          }
}
