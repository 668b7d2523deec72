/*
 * Suspension state for StoryViewerListViewModel.fetchViewerList. The fields hold the values kept
 * across a suspension and the owning model. When the awaited result arrives, invokeSuspend stores
 * it and calls fetchViewerList again with this object, wrapped in trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel",
   f = "StoryViewerListViewModel.kt",
   l = 282,
   m = "fetchViewerList"
)
public final class FetchViewerListContinuation extends SuspendContinuationImpl {
   public long J$0;
   public StoryViewerList L$0;
   public int label;
   public Object result;
   public final StoryViewerListViewModel this$0;

   public FetchViewerListContinuation(StoryViewerListViewModel model, ResumeCallback completion) {
      super(completion);
      this.this$0 = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("StoryViewerListViewModel@bfb5.fetchViewerList$1");
      this.result = result;
      // Setting the sign bit of label marks the call as a resume, following the Kotlin coroutine
      // convention, while the low bits that record the suspension point are kept.
      this.label |= Integer.MIN_VALUE;
      result = this.this$0.fetchViewerList(0L, 0L, this);
      TraceLogger.end("StoryViewerListViewModel@bfb5.fetchViewerList$1");
      return result;
   }
}
