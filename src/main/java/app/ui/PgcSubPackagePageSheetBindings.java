/*
 * Given an Assembler, makes one mG2 call with the held SubPackagePageSheet and a new
 * PgcSubLoadingBallBinding (SubLoadingBallAssem, R.id.pb2). Both types come from the
 * pgcsubscription package.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcSubPackagePageSheetBindings extends BaseLambda implements Function1 {
          /**
           * This is the pgcsubscription SubPackagePageSheet; SubPackagePageSheetBindings holds the
           * class of the same name from the subscription package.
           */
          public final SubPackagePageSheet sheet;

          public PgcSubPackagePageSheetBindings(SubPackagePageSheet subPackagePageSheet) {
                    super(1);
                    this.sheet = subPackagePageSheet;
          }

          @Override
          public final Object invoke(Object o) {
                    Assembler assembler = (Assembler) o;
                    assembler.mG2(this.sheet, new PgcSubLoadingBallBinding());
                    return Unit.INSTANCE;
          }
}
