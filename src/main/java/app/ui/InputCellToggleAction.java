/*
 * A two-argument callback that ignores the entry argument, reruns the captured input cell's
 * updateValidation, and returns Unit. The checked argument is only unboxed, which throws if it is
 * null.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.fields.BasePcsInputCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputCellToggleAction extends LambdaBase implements Function2 {
   public final BasePcsInputCell cell;

   public InputCellToggleAction(BasePcsInputCell cell) {
      super(2);
      this.cell = cell;
   }

   @Override
   public final Object invoke(Object entry, Object checked) {
      ((Boolean)checked).booleanValue();
      this.cell.updateValidation();
      return Unit.INSTANCE;
   }
}
