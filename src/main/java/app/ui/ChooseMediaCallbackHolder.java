/*
 * Mutable state shared by the media-list callbacks: AlbumMediaCallback and MediaListCallback2 read
 * its viewModel, and AlbumMediaCallback also calls its refreshListener.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ChooseMediaViewModel;

public final class ChooseMediaCallbackHolder {
   public boolean hasLoaded;
   public boolean isFirstLoad;
   public boolean isLoading;
   public long endTime;
   public final AiContentDataManager dataHost;
   public final RefreshListener3 refreshListener;
   public long startTime;
   public final ChooseMediaViewModel viewModel;

   public ChooseMediaCallbackHolder(AiContentDataManager dataHost, IncrementalRefreshListener refreshListener, ChooseMediaViewModel viewModel) {
      this.dataHost = dataHost;
      this.refreshListener = refreshListener;
      this.viewModel = viewModel;
      // Only isFirstLoad starts true; the other flags and times start false or zero.
      this.isFirstLoad = true;
   }
}
