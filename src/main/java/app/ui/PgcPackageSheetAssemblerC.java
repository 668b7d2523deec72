/*
 * One-argument callback that assembles the captured PGC package page sheet with a
 * PgcAbnormalStatusAssemConfigurator made from that sheet and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcPackageSheetAssemblerC extends LambdaBase implements Function1 {
   public final SubPackagePageSheet sheet;

   public PgcPackageSheetAssemblerC(SubPackagePageSheet sheet) {
      super(1);
      this.sheet = sheet;
   }

   @Override
   public final Object invoke(Object o) {
      // An argument of any other type than Assembler fails here with ClassCastException.
      Assembler assembler = (Assembler) o;
      SubPackagePageSheet sheet = this.sheet;
      assembler.assemble(sheet, new PgcAbnormalStatusAssemConfigurator(sheet));
      return Unit.INSTANCE;
   }
}
