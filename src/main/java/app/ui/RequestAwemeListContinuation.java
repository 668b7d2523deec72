/*
 * Continuation state for ArtistMusicFeaturedVideoViewModel.requestAwemeList. On resume it stores
 * the result in data, sets the label's sign bit and calls requestAwemeList with itself, returning
 * whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.music.artist.viewmodel.ArtistMusicFeaturedVideoViewModel;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.music.artist.viewmodel.ArtistMusicFeaturedVideoViewModel",
   f = "ArtistMusicFeaturedVideoViewModel.kt",
   l = {123, 123},
   m = "requestAwemeList"
)
public final class RequestAwemeListContinuation extends ContinuationBase {
   public Object data;
   public int label;
   public final ArtistMusicFeaturedVideoViewModel viewModel;

   public RequestAwemeListContinuation(ArtistMusicFeaturedVideoViewModel viewModel, CoroutineContinuation<? super RequestAwemeListContinuation> continuation) {
      super((CoroutineContinuation) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ArtistMusicFeaturedVideoViewModel@1921.requestAwemeList$1");
      // The resumed value goes into data, the only stored slot besides label, before the method is
      // re-entered.
      this.data = result;
      // sign bit tells requestAwemeList that it is being resumed with this continuation
      this.label |= Integer.MIN_VALUE;
      Object items = this.viewModel.requestAwemeList(this);
      TraceLogger.end("ArtistMusicFeaturedVideoViewModel@1921.requestAwemeList$1");
      return items;
   }
}
