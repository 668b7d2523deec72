/*
 * Saves the phone cell's full number into the cell's stored input, so the typed number and the
 * saved value match.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.form.cell.fields.PcsPhoneInputCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneNumberSyncAction extends LambdaBase implements Function0 {
  public final PcsPhoneInputCell cell;

  @Override
  public final Object invoke() {
    PcsPhoneInputCell cell = this.cell;
    PhoneNumberInput2 phoneInput = cell.phoneInput;
    String fullPhoneNumber;
    // When the cell has no phone input, or the input gives no number, an empty string is saved
    // rather than null.
    if (phoneInput == null || (fullPhoneNumber = phoneInput.getFullPhoneNumber()) == null) {
      fullPhoneNumber = "";
    }
    cell.saveInput(fullPhoneNumber);
    return Unit.INSTANCE;
  }

  public PhoneNumberSyncAction(PcsPhoneInputCell cell) {
    super(0);
    this.cell = cell;
  }
}
