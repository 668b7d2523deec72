/*
 * A LiveData observer for the polymerization dialog that discards the emitted value and calls
 * updateTvRecommendState on every change.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookPolymerizationDialog;

public final class PlaybookPolymerizationObserver<T> implements Observer {
   public final PlaybookPolymerizationDialog dialog;

   public PlaybookPolymerizationObserver(PlaybookPolymerizationDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onChanged(Object value) {
      this.dialog.updateTvRecommendState();
   }
}
