/*
 * Continuation state for ArtistMusicFeaturedVideoViewModel.onRefresh. When resumed, it saves the
 * result, marks label with the sign bit and calls onRefresh again with itself, then passes back
 * whatever that call returns. The state field is a MixResultFactory slot kept alongside label and
 * result.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.artist.viewmodel.ArtistMusicFeaturedVideoViewModel;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.music.artist.viewmodel.ArtistMusicFeaturedVideoViewModel",
   f = "ArtistMusicFeaturedVideoViewModel.kt",
   l = {94},
   m = "onRefresh"
)
public final class OnRefreshContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public MixResultFactory state;
   public final ArtistMusicFeaturedVideoViewModel viewModel;

   public OnRefreshContinuation(ArtistMusicFeaturedVideoViewModel viewModel, CoroutineContinuation<? super OnRefreshContinuation> continuation) {
      super((CoroutineContinuation) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ArtistMusicFeaturedVideoViewModel@1921.onRefresh$1");
      // Saved before re-entry so onRefresh can read the value the suspended call resumed with.
      this.result = result;
      // sign bit tells onRefresh that it is being resumed with this continuation
      this.label |= Integer.MIN_VALUE;
      Object refreshed = this.viewModel.onRefresh(this);
      TraceLogger.end("ArtistMusicFeaturedVideoViewModel@1921.onRefresh$1");
      return refreshed;
   }
}
