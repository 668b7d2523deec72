/*
 * Fills an AssemConfig2 in place with OneStopMainAssem as its type and R.id.y4l as its layout id.
 * OneStopSheetFragmentBindings creates a new one on each of its invoke calls.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.OneStopMainAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OneStopMainBinding extends BaseLambda implements Function1 {
          public OneStopMainBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    AssemConfig2 assemConfig = (AssemConfig2) o;
                    assemConfig.type = ClassTypes.of(OneStopMainAssem.class);
                    assemConfig.layoutId = R.id.y4l;
                    // Returns Unit because the whole result is the change to the config above.
                    return Unit.INSTANCE;
          }
}
