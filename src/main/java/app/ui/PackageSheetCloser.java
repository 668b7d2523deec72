/*
 * Zero-argument callback that closes the captured package page sheet, always passing the fixed
 * argument 1 to close, and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PackageSheetCloser extends LambdaBase implements Function0 {
   public final SubPackagePageSheet sheet;

   public PackageSheetCloser(SubPackagePageSheet sheet) {
      super(0);
      this.sheet = sheet;
   }

   @Override
   public final Object invoke() {
      this.sheet.close(1);
      return Unit.INSTANCE;
   }
}
