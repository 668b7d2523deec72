/*
 * Maps each meeting load status onto the dialog's loading ability: showLoading while loading,
 * dismissLoading on success, and showError with a default tip on failure. Every branch does
 * nothing when the dialog has no loading ability.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.IPcsLoadingAbility;
import com.bytedance.android.livesdk.comp.impl.pcs.business.foundation.serviceplus.calendlymeetingdmdialog.dialog.CalendlyMeetingDmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogLoadStateHandler extends LambdaBase implements Function2 {
   public final CalendlyMeetingDmDialog dialog;

   public DialogLoadStateHandler(CalendlyMeetingDmDialog dialog) {
      super(2);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object state, Object status) {
      MeetingLoadStatus loadStatus = (MeetingLoadStatus) status;
      CalendlyMeetingDmDialog dialog = this.dialog;
      switch (loadStatus) {
      case IS_LOADING: {
         IPcsLoadingAbility ability = dialog.loadingAbility;
         if (ability != null) {
            ability.showLoading();
         }
         break;
      }
      case LOAD_SUCCESS: {
         IPcsLoadingAbility ability = dialog.loadingAbility;
         if (ability != null) {
            ability.dismissLoading();
         }
         break;
      }
      case LOAD_FAIL: {
         IPcsLoadingAbility ability = dialog.loadingAbility;
         if (ability != null) {
            // The tip's action is a DialogLoadFailRetry on the same dialog, which moves the state
            // to LOAD_SUCCESS.
            ability.showError(GuideTipsKt.createDefaultTip(new DialogLoadFailRetry(dialog)), null, null);
         }
         break;
      }
      // Reached only by a status beyond these three, which throws instead of being ignored; a null
      // status fails at the switch first.
      default:
         throw new NoWhenBranchException();
      }

      return Unit.INSTANCE;
   }
}
