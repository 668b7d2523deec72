/*
 * Handles the collaborative collection pop-up notice by driving a ChatSheetController built from
 * the given context and fragment. shouldShowPopup allows the sheet only in single chats, and only
 * when the task is in debug mode or the controller agrees. createView shows the sheet and returns
 * the controller as the view, and onDismiss closes it again.
 */
package app.ui;

import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;

public final class CollaborativeCollectionPopUpHandler extends AbstractSingleNoticeHandler<ChatNoticeTask> {
   public final ChatSheetController popupController;
   public final SessionInfo sessionInfo;

   public CollaborativeCollectionPopUpHandler(Context context, Fragment fragment, SingleSessionInfo sessionInfo) {
      super(ChatNoticeType.COLLABORATIVE_COLLECTION_POP_UP);
      this.sessionInfo = sessionInfo;
      sessionInfo.getEnterFromForMob();
      this.popupController = new ChatSheetController(context, fragment);
   }

   @Override
   public final void onDismiss() {
      ChatSheetController controller = this.popupController;
      Fragment sheet = controller.sheet;
      // DialogFragment.dismiss throws IllegalStateException once the fragment's state is saved, so
      // in that case the sheet and the controller are left untouched.
      if (sheet != null && !sheet.isStateSaved()) {
         DialogFragment dialog = controller.sheet;
         if (dialog != null) {
            dialog.dismiss();
         }

         controller.sheet = null;
         controller.dismiss();
      }
   }

   @Override
   public final Object createView(ChatNoticeTask task) {
      ChatSheetController controller = this.popupController;
      controller.show();
      return controller;
   }

   @Override
   public final Object shouldShowPopup(ChatNoticeTask task, Continuation<? super Boolean> continuation) {
      // Returns a boxed Boolean directly, without suspending.
      return (task.isDebugMode() || this.popupController.shouldShowSheet()) && this.sessionInfo.isSingleChat();
   }
}
