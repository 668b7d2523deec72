/*
 * Given an Assembler, assembles the captured package page sheet with an ErrorAssemConfigurator
 * made for that sheet and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackageSheetAssemblerB extends LambdaBase implements Function1 {
   public final SubPackagePageSheet sheet;

   public PackageSheetAssemblerB(SubPackagePageSheet sheet) {
      super(1);
      this.sheet = sheet;
   }

   @Override
   public final Object invoke(Object o) {
      // The argument is cast without a check, so only an Assembler may be passed in.
      Assembler assembler = (Assembler) o;
      SubPackagePageSheet sheet = this.sheet;
      assembler.assemble(sheet, new ErrorAssemConfigurator(sheet));
      return Unit.INSTANCE;
   }
}
