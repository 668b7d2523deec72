/*
 * Assembly callback for the package page sheet: given an Assembler, it assembles the captured
 * sheet with a SheetMultiMonthBinder built from that same sheet, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackageSheetAssembler extends LambdaBase implements Function1 {
   public final SubPackagePageSheet sheet;

   public PackageSheetAssembler(SubPackagePageSheet sheet) {
      super(1);
      this.sheet = sheet;
   }

   @Override
   public final Object invoke(Object o) {
      // Unchecked cast: an argument that is not an Assembler throws ClassCastException.
      Assembler assembler = (Assembler) o;
      SubPackagePageSheet sheet = this.sheet;
      assembler.assemble(sheet, new SheetMultiMonthBinder(sheet));
      return Unit.INSTANCE;
   }
}
