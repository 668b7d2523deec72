/*
 * A two-argument callback that, whichever entry fired, recolors every checkbox of the privacy
 * policy cell through updateAllCheckBoxColors and returns Unit. The checked argument is only
 * unboxed, so a null throws.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.PcsFormPrivacyPolicyCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PrivacyPolicyToggleAction extends LambdaBase implements Function2 {
   public final PcsFormPrivacyPolicyCell cell;

   public PrivacyPolicyToggleAction(PcsFormPrivacyPolicyCell cell) {
      super(2);
      this.cell = cell;
   }

   @Override
   public final Object invoke(Object entry, Object checked) {
      ((Boolean)checked).booleanValue();
      this.cell.updateAllCheckBoxColors();
      return Unit.INSTANCE;
   }
}
