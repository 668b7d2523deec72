/*
 * Pushes a ready media list into the view model's AI-content list as an incremental update,
 * skipping that when the holder has no view model, then reports completion to the holder's refresh
 * listener in either case.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.List;

public final class AlbumMediaCallback implements MediaListCallback {
   public final ChooseMediaCallbackHolder holder;

   public AlbumMediaCallback(ChooseMediaCallbackHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onMediaListReady(List<TikTokMediaModel> mediaList) {
      ChooseMediaViewModel viewModel = this.holder.viewModel;
      if (viewModel != null) {
         viewModel.incrementalUpdateAiContentMediaList(mediaList, false);
      }

      this.holder.refreshListener.onRefreshComplete();
   }
}
