/*
 * One-argument assembly callback: it assembles the stored package page sheet with an
 * AbnormalStatusAssemConfigurator built from that sheet, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.packagepage.ui.SubPackagePageSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PackageSheetAssemblerC extends LambdaBase implements Function1 {
   public final SubPackagePageSheet sheet;

   public PackageSheetAssemblerC(SubPackagePageSheet sheet) {
      super(1);
      this.sheet = sheet;
   }

   @Override
   public final Object invoke(Object o) {
      // A non-Assembler argument fails this cast with ClassCastException.
      Assembler assembler = (Assembler) o;
      SubPackagePageSheet sheet = this.sheet;
      assembler.assemble(sheet, new AbnormalStatusAssemConfigurator(sheet));
      return Unit.INSTANCE;
   }
}
