/*
 * Assembly callback for the PGC package page sheet: it assembles the captured sheet with a
 * PgcSheetMultiMonthBinder built from the same sheet and returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcPackageSheetAssembler extends LambdaBase implements Function1 {
   public final SubPackagePageSheet sheet;

   public PgcPackageSheetAssembler(SubPackagePageSheet sheet) {
      super(1);
      this.sheet = sheet;
   }

   @Override
   public final Object invoke(Object o) {
      // Unchecked cast; any argument other than an Assembler throws ClassCastException.
      Assembler assembler = (Assembler) o;
      SubPackagePageSheet sheet = this.sheet;
      assembler.assemble(sheet, new PgcSheetMultiMonthBinder(sheet));
      return Unit.INSTANCE;
   }
}
