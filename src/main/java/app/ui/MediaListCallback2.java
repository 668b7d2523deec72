/*
 * Writes a ready media list into the holder's view model as an incremental AI-content update, with
 * no null check on the view model and no refresh-listener call.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

import java.util.List;

public final class MediaListCallback2 implements MediaListCallback {
   public final ChooseMediaCallbackHolder holder;

   public MediaListCallback2(ChooseMediaCallbackHolder holder) {
      this.holder = holder;
   }

   @Override
   public final void onMediaListReady(List<TikTokMediaModel> mediaList) {
      this.holder.viewModel.incrementalUpdateAiContentMediaList(mediaList, false);
   }
}
