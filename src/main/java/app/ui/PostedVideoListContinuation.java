package app.ui;

import com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.videoselection.viewmodel.VideoSelectionViewModel;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.im.sticker.impl.stickerstore.videoselection.viewmodel.VideoSelectionViewModel",
   f = "VideoSelectionViewModel.kt",
   l = 105,
   m = "fetchPostedVideoList"
)
public final class PostedVideoListContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final VideoSelectionViewModel this$0;

   public PostedVideoListContinuation(VideoSelectionViewModel viewModel, Continuation<? super PostedVideoListContinuation> continuation) {
      super((Continuation) continuation);
      this.this$0 = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      // The begin and end labels must match for the trace section to close.
      TraceLogger.begin("VideoSelectionViewModel@3d3b.fetchPostedVideoList$1");
      this.result = outcome;
      // Setting the sign bit marks this continuation as resuming. fetchPostedVideoList then reuses
      // it and continues from the saved label instead of wrapping it again.
      this.label |= Integer.MIN_VALUE;
      outcome = this.this$0.fetchPostedVideoList(0L, 0L, this);
      TraceLogger.end("VideoSelectionViewModel@3d3b.fetchPostedVideoList$1");
      return outcome;
   }
}
