/*
 * Handles a dialog button that opens the action held in the value box through the action-handler
 * service. It then reports the exchange result as a "contact_us" action with a fixed type and
 * reason, and closes the dialog.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import com.bytedance.android.live.actionhandler.IActionHandlerService;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
  public final Context context;

  public final ExchangeResult result;

  public final String reason;

  public final String type;

  public final ValueBox<String> valueBox;

  public ActionDialogClickListener(Context context, ValueBox valueBox, ExchangeResult result) {
      this.context = context;
      this.valueBox = valueBox;
      this.result = result;
      // Type and reason are fixed here rather than passed in, so every report from this listener
      // carries "other" and "risk".
      this.type = "other";
      this.reason = "risk";
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
      ServiceLocator.getService(IActionHandlerService.class).handle(this.context, (this.valueBox).element);
      int promptCode = (this.result).promptCode;
      String str1 = this.type;
      String str5 = this.reason;
      String str6 = (this.result).message;
      int subCode = (this.result).subCode;
      int subType = (this.result).subType;
      int fallbackCode = (this.result).fallbackCode;
      String label;
      Throwable error = (this.result).error;
      // The label falls back to an empty string when there is no error or the error has no
      // message, so the tracker never receives null here.
      if (error == null || (label = error.getMessage()) == null)
          label = "";
      String action = "contact_us";
      Boolean bool = Boolean.valueOf(false);
      ExchangeTracker.trackExchangeResult(promptCode, str1, str5, str6, subCode, subType, fallbackCode, label, action, null, null, null, bool, null, 24064);
      dialogInterface.dismiss();
  }
}
