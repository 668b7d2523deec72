/*
 * Click listener that records a close click on the meeting dialog before closing it with the
 * argument 1.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeetingdmdialog.dialog.CalendlyMeetingDmDialog;

public final class CloseClickListener implements View.OnClickListener {
   public final CalendlyMeetingDmDialog dialog;

   public CloseClickListener(CalendlyMeetingDmDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.trackEvent("click", "close");
      this.dialog.close(1);
   }
}
