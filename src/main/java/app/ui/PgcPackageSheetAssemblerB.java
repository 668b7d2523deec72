/*
 * Given an Assembler, assembles the stored PGC package page sheet with a PgcErrorAssemConfigurator
 * created for that sheet, then returns Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.ui.SubPackagePageSheet;
import com.bytedance.assem.arch.core.Assembler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PgcPackageSheetAssemblerB extends LambdaBase implements Function1 {
   public final SubPackagePageSheet sheet;

   public PgcPackageSheetAssemblerB(SubPackagePageSheet sheet) {
      super(1);
      this.sheet = sheet;
   }

   @Override
   public final Object invoke(Object o) {
      // The cast is unchecked, so callers must pass an Assembler.
      Assembler assembler = (Assembler) o;
      SubPackagePageSheet sheet = this.sheet;
      assembler.assemble(sheet, new PgcErrorAssemConfigurator(sheet));
      return Unit.INSTANCE;
   }
}
