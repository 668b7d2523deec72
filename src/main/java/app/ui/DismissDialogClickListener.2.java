/*
 * Closes an exchange-result dialog and records the dismissal. A handled result is logged as a
 * dialog click with its extra parameters; otherwise it is logged as an exchange result with action
 * "cancel" plus the target and source strings.
 */
package app.ui;

import android.content.DialogInterface;

import java.util.Map;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
  public final int code;

  public final String source;

  public final String target;

  public final ExchangeResult result;

  /**
   * Target and source fill the same tracker slots that the contact-us listener fills with its
   * fixed type and reason.
   */
  public DismissDialogClickListener(ExchangeResult result, int code, String target, String source) {
      this.result = result;
      this.code = code;
      this.target = target;
      this.source = source;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
      if ((this.result).isHandled) {
          String str1 = (this.result).message;
          Map<String, String> map = (this.result).extraParams;
          ExchangeTracker.trackDialogClick(this.code, str1, "dismiss", map);
      } else {
          String str3 = this.target;
          String str4 = this.source;
          String str1 = (this.result).message;
          int subCode = (this.result).subCode;
          int subType = (this.result).subType;
          int fallbackCode = (this.result).fallbackCode;
          String label;
          Throwable error = (this.result).error;
          // A missing error, or an error without a message, becomes an empty label.
          if (error == null || (label = error.getMessage()) == null)
              label = "";
          int promptCode = (this.result).promptCode;
          String str5 = "cancel";
          ExchangeTracker.trackExchangeResult(promptCode, str3, str4, str1, subCode, subType, fallbackCode, label, str5, null, null, null, null, null, 32256);
      }
      // This one code also records a recharge dismiss event before the dialog closes, whichever
      // tracking branch ran above.
      if (this.code == 4005209)
          RechargeTracker.trackRecharge("dismiss", "recharge", "room_recharge");
      dialogInterface.dismiss();
  }
}
