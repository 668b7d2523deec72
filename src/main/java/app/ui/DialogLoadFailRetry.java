/*
 * Action given to the error tip built in DialogLoadStateHandler: it updates the dialog's view
 * model through LoadSuccessReducer, which sets the load status to LOAD_SUCCESS and keeps the extra
 * field.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeetingdmdialog.dialog.CalendlyMeetingDmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogLoadFailRetry extends LambdaBase implements Function0 {
   public final CalendlyMeetingDmDialog dialog;

   public DialogLoadFailRetry(CalendlyMeetingDmDialog dialog) {
      super(0);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke() {
      this.dialog.getViewModel().setState(new LoadSuccessReducer());
      return Unit.INSTANCE;
   }
}
