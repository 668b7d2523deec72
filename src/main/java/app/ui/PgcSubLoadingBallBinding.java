/*
 * Fills an AssemConfig, not an AssemConfig2, in place with the pgcsubscription SubLoadingBallAssem
 * and R.id.pb2. PgcSubPackagePageSheetBindings passes one to mG2.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubLoadingBallAssem;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcSubLoadingBallBinding extends BaseLambda implements Function1 {
          public PgcSubLoadingBallBinding() {
                    super(1);
          }

          @Override
          public final Object invoke(Object o) {
                    // Any argument that is not an AssemConfig makes this cast throw.
                    AssemConfig assemConfig = (AssemConfig) o;
                    assemConfig.type = ClassTypes.of(SubLoadingBallAssem.class);
                    assemConfig.layoutId = R.id.pb2;
                    return Unit.INSTANCE;
          }
}
