/*
 * Zero-argument callback that closes the captured PGC package page sheet with the fixed argument 1
 * and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PgcPackageSheetCloser extends LambdaBase implements Function0 {
   public final SubPackagePageSheet sheet;

   public PgcPackageSheetCloser(SubPackagePageSheet sheet) {
      super(0);
      this.sheet = sheet;
   }

   @Override
   public final Object invoke() {
      this.sheet.close(1);
      return Unit.INSTANCE;
   }
}
