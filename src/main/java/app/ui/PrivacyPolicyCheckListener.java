/*
 * A checkbox listener bound to one key. On each change it records the new checked flag under that
 * key in the cell view model's checkStates map, then recolors that checkbox.
 */
package app.ui;

import android.widget.CompoundButton;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.PcsFormPrivacyPolicyCell;

public final class PrivacyPolicyCheckListener implements CompoundButton.OnCheckedChangeListener {
   public final PcsFormPrivacyPolicyCell cell;
   public final String key;
   public final TuxCheckBox checkBox;

   public PrivacyPolicyCheckListener(PcsFormPrivacyPolicyCell cell, String key, TuxCheckBox checkBox) {
      this.cell = cell;
      this.key = key;
      this.checkBox = checkBox;
   }

   @Override
   public final void onCheckedChanged(CompoundButton button, boolean checked) {
      this.cell.getVm().checkStates.put(this.key, checked);
      // Only the checkbox for this key is recolored here, after its state has been stored.
      this.cell.updateCheckBoxColor(this.key, this.checkBox);
   }
}
