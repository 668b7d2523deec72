/*
 * Handles the got-it button of the auto-start guide dialog. It logs a got_it click for the
 * dialog's playbook, then dismisses the dialog.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAutoStartGuideDialog;

import webcast.data.multi_guest_play.Playbook;

public final class GotItClickListener implements View.OnClickListener {
   public final PlaybookAutoStartGuideDialog dialog;

   public GotItClickListener(PlaybookAutoStartGuideDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onClick(View view) {
      Playbook playbook = this.dialog.playbook;
      long playbookId;
      // A dialog with no playbook still logs the click, with playbook id 0.
      if (playbook != null) {
         playbookId = playbook.playbookId;
      } else {
         playbookId = 0L;
      }

      PlaybookTracker.trackClick(playbookId, "click", "got_it");
      this.dialog.dismiss();
   }
}
