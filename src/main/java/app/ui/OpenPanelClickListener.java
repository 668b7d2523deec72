package app.ui;

import android.content.Context;
import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.managedialog.MultiGuestAsGuestModeratorManageDialog;
import com.bytedance.android.live.liveinteract.multilive.model.GuestApplyStillInLineResponse;

import java.util.List;

/**
 * Click handler that replaces a moderator manage dialog with the still-in-line dialog. It passes
 * 300 ms to its debouncing base, and on a click it opens MultiGuestStillInLineDialog in
 * GUEST_PANEL mode, using the given lists and the manage dialog's data channel. It then dismisses
 * the manage dialog.
 */
public final class OpenPanelClickListener extends DebouncedClickListener9 {
   public final List applyList;
   public final MultiGuestAsGuestModeratorManageDialog dialog;
   public final TitleTextView titleView;
   public final GuestApplyStillInLineResponse.ResponseData responseData;
   public final List invitedList;

   public OpenPanelClickListener(
      TitleTextView titleView, List applyList, List invitedList, MultiGuestAsGuestModeratorManageDialog dialog, GuestApplyStillInLineResponse.ResponseData responseData
   ) {
      super(300L);
      this.titleView = titleView;
      this.applyList = applyList;
      this.invitedList = invitedList;
      this.dialog = dialog;
      this.responseData = responseData;
   }

   @Override
   public final void onDebouncedClick(View view) {
      // A null view, or a titleView without a context, makes the click do nothing.
      if (view != null) {
         Context context = this.titleView.getContext();
         if (context != null) {
            // No cancel callback is passed, so rows get no click action. Mask 128 nulls the source
            // tag but keeps the channel's apply guest count, cast to int, as the source type.
            UIUtils.showDialog(new MultiGuestStillInLineDialog(
               context, ApplyPanelType.GUEST_PANEL, null, this.applyList, this.invitedList, this.dialog.dataChannel, (int)this.responseData.channelApplyGuestCount, null, 128
            ));
            // The new dialog is shown before the old one is dismissed, while titleView's context
            // is still in use.
            UIUtils.dismissDialog(this.dialog);
         }
      }
   }
}
