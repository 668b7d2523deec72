/*
 * Handles the back key while the owner's countdown edit view is open. If the view is still
 * editing, a back press becomes a click on its confirm or cancel view and is reported as consumed.
 * Otherwise the press is left to other handlers.
 */
package app.ui;

import android.view.View;

public final class BackPressHandler3 implements BackPressListener3 {
   public final LiveCountDownStickerManager owner;

   public BackPressHandler3(LiveCountDownStickerManager owner) {
      this.owner = owner;
   }

   @Override
   public final boolean onBackPressed() {
      LiveCountDownEditView editView = this.owner.stickerView;
      boolean handled = false;
      // With no edit view there is nothing to close, so the press is not consumed.
      if (editView == null) {
         return false;
      }
      // Once the edit state is EDIT_QUITED the view is not editing, so handled stays false.
      if (editView.editState != EditState2.EDIT_QUITED) {
         LiveTitleEditText titleEditText = editView.getLiveCountDownStickerView().getEdLiveTitle();
         CharSequence title;
         // A non-empty title that may be applied confirms the edit, anything else cancels it
         if (titleEditText != null && (title = TextUtils6.readLiveEditableText(titleEditText,
               new EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6nbJPdkiEQrAYo38If7d/GKSUTCht9H4lAYPe+C+y1xhFJ1VDSby5gWRL060TeXVI2LSscvfhJiA==",
               null))) != null && title.length() != 0 && editView.shouldConfirmEdit()) {
            View confirmView = editView.confirmView;
            if (confirmView != null) {
               confirmView.performClick();
            }
         } else {
            View cancelView = editView.cancelView;
            if (cancelView != null) {
               cancelView.performClick();
            }
         }
         // The press is consumed even when the chosen confirm or cancel view is null, so while
         // editing it never falls through.
         handled = true;
      }
      return handled;
   }
}
