/*
 * Observer bound to a polymerization dialog; any change, whatever its value, leads to a call to
 * updateTvRecommendState on that dialog.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

public final class PlaybookPolymerizationRefreshObserver<T> implements Observer {
   public final PlaybookPolymerizationDialog dialog;

   public PlaybookPolymerizationRefreshObserver(PlaybookPolymerizationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onChanged(Object value) {
      this.dialog.updateTvRecommendState();
   }
}
