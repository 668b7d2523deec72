/*
 * Observer that reacts to any change, whatever the new value is, by calling
 * refreshTvRecommendState on the interactive polymerization dialog it was built with.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

public final class PlaybookInteractiveRefreshObserver<T> implements Observer {
   public final PlaybookInteractivePolymerizationDialog dialog;

   public PlaybookInteractiveRefreshObserver(PlaybookInteractivePolymerizationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onChanged(Object value) {
      this.dialog.refreshTvRecommendState();
   }
}
