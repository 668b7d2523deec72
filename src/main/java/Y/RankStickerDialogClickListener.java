/*
 * Handles two dialog actions on the untyped first and second fields. Index 0 unchecks the auto-set
 * tab switch on a RankStickerPreviewFragment held in first and reports the cancel. Index 1 closes
 * the dialog, opens the record page for a guest go-live flow from a LinkMicMatchPanel held in
 * first, and reports the go-live click. Other indexes do nothing.
 */
package Y;

import app.ui.DialogAction4;
import app.ui.ServiceLocator26;
import app.ui.LoadingIconButton;
import app.ui.RankStickerReporter2;
import app.ui.LinkMicMatchPanel;
import app.ui.MultiGuestRecommendReport;
import app.ui.StringBuilderUtils;

import android.os.Bundle;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.rank.impl.sticker.dialog.RankStickerPreviewFragment;
import com.bytedance.android.livesdk.rank.api.RankTypeV2;
import com.bytedance.android.livesdkapi.host.IHostAction;

public class RankStickerDialogClickListener implements DialogAction4 {
   // Selects which dialog action runs in onAction.
   public final int index;
   public Object first;
   public Object second;

   public RankStickerDialogClickListener(final Object first, final Object second, final int index) {
      this.index = index;
      this.first = first;
      this.second = second;
   }
   
   /**
    * The switch is unchecked before the report. The report sends the rank type held in second
    * alongside the fragment's current rank type, with "cancel" and "switch_auto_set".
    */
   public static final void disableAutoSet(final RankStickerDialogClickListener rankStickerDialogClickListener, final LiveDialog liveDialog) {
      ((RankStickerPreviewFragment)rankStickerDialogClickListener.first).getTabSwitch().setChecked(false);
      RankStickerReporter2.reportSwitchPopupClick(((RankStickerPreviewFragment)rankStickerDialogClickListener.first).dataChannel, (RankTypeV2)rankStickerDialogClickListener.second, ((RankStickerPreviewFragment)rankStickerDialogClickListener.first).currentRankType, "cancel", "switch_auto_set");
      liveDialog.dismiss();
   }
   
   /**
    * first must be a LinkMicMatchPanel and second a LoadingIconButton; the button's context is
    * used to open the schema. Dismissal comes first, then the schema opens, then the panel
    * callback is invoked with TRUE, and finally the click is reported.
    */
   public static final void openGuestWaitingRecord(final RankStickerDialogClickListener rankStickerDialogClickListener, final LiveDialog liveDialog) {
      liveDialog.dismiss();
      String s;
      // Picks request_from for the schema's source_params: "guest_waiting_individual" in
      // individual mode, otherwise "guest_waiting_in_request".
      if (((LinkMicMatchPanel)rankStickerDialogClickListener.first).individualMode) {
         s = "guest_waiting_individual";
      }
      else {
         s = "guest_waiting_in_request";
      }
      ServiceLocator26.getService(IHostAction.class).handleSchema(((LoadingIconButton)rankStickerDialogClickListener.second).getContext(), StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("sslocal://openRecord?enter_from=direct_shoot&tab=live&source_params={\"request_from\":\"").append(s).append("\", \"room_create_source\":3}")), new Bundle());
      ((LinkMicMatchPanel)rankStickerDialogClickListener.first).callback.invoke(Boolean.TRUE);
      // A null waiting size from the base fragment is reported as 0.
      final Integer waitingSize = ((LinkMicMatchPanel)rankStickerDialogClickListener.first).getBaseFragment().waitingSize;
      int intValue;
      if (waitingSize != null) {
         intValue = waitingSize.intValue();
      }
      else {
         intValue = 0;
      }
      MultiGuestRecommendReport.reportGoLiveClick("go_live", ((LinkMicMatchPanel)rankStickerDialogClickListener.first).getShowTimestamp(), intValue, ((LinkMicMatchPanel)rankStickerDialogClickListener.first).getGoLiveType());
   }
   
   @Override
   public final void onAction(final LiveDialog liveDialog) {
      switch (this.index) {
         case 0: {
            disableAutoSet(this, liveDialog);
            return;
         }
         case 1: {
            openGuestWaitingRecord(this, liveDialog);
            return;
         }
         default: {
            return;
         }
      }
   }
}
