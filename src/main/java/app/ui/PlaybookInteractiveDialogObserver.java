/*
 * A LiveData observer that ignores the emitted value and calls refreshTvRecommendState on the
 * interactive polymerization dialog each time the observed data changes.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

public final class PlaybookInteractiveDialogObserver<T> implements Observer {
   public final PlaybookInteractivePolymerizationDialog dialog;

   public PlaybookInteractiveDialogObserver(PlaybookInteractivePolymerizationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onChanged(Object value) {
      this.dialog.refreshTvRecommendState();
   }
}
