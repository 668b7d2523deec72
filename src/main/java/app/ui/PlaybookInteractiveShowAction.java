/*
 * A two-argument callback that ignores its arguments and creates the dialog's header holder the
 * first time the anchor view model's list state has finished loading and has tags. The new
 * PlaybookPolymerizationHolder is built on the title view in INTERACTION mode and stored in the
 * dialog's tabAdapter. It is then bound with a fresh PlaybookFlags(0), and
 * PlaybookTagPageChangeListener later pushes sub-tag lists to it.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookInteractivePolymerizationDialog;

import X._0mlQ;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaybookInteractiveShowAction extends _0mlQ implements Function2 {
   public final PlaybookInteractivePolymerizationDialog dialog;

   public PlaybookInteractiveShowAction(PlaybookInteractivePolymerizationDialog dialog) {
      super(2);
      this.dialog = dialog;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      PlaybookAnchorViewModel viewModel = this.dialog.anchorViewModel;
      if (viewModel != null) {
         LiveData stateData = viewModel.listStateLiveData;
         if (stateData != null) {
            TagListState state = (TagListState)stateData.getValue();
            // A null state, a state still loading or one without tags leaves everything untouched,
            // so a later call can still create the holder.
            if (state != null && !state.isLoading && state.hasTags) {
               View titleView = this.dialog.titleView;
               // The header binder is created only once.
               if (titleView != null && this.dialog.tabAdapter == null) {
                  PlaybookPolymerizationHolder holder = new PlaybookPolymerizationHolder(titleView, this.dialog.anchorViewModel, this.dialog.dataChannel, this.dialog, this.dialog.getController(), false, MultiGuestMode.INTERACTION);
                  this.dialog.tabAdapter = holder;
                  holder.bindState(new PlaybookFlags(0));
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
