/*
 * Fills an AssemConfig2 in place with PcsGenericLoadingAssem and R.id.n41. The other loading
 * bindings set the same type but use n1m or p16 instead.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.PcsGenericLoadingAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PcsGenericLoadingFourthBinding extends BaseLambda implements Function1 {
          public PcsGenericLoadingFourthBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument that is not an AssemConfig2 makes this cast throw.
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(PcsGenericLoadingAssem.class);
                    assemConfig.layoutId = R.id.n41;
                    return Unit.INSTANCE;
          }
}
