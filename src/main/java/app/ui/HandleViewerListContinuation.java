/*
 * Suspension state for StoryViewerListViewModel.handleViewerList. The fields hold two viewer
 * lists, an Aweme and a long across a suspension, plus the owning model. When the awaited result
 * arrives, invokeSuspend stores it and calls handleViewerList again with this object between trace
 * markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel;

@ContinuationMetadata(
   c = "com.ss.android.ugc.aweme.story.feed.immersive.gallery.StoryViewerListViewModel",
   f = "StoryViewerListViewModel.kt",
   l = 214,
   m = "handleViewerList"
)
public final class HandleViewerListContinuation extends SuspendContinuationImpl {
   public StoryViewerList L$0;
   public Aweme L$1;
   public long L$2;
   public StoryViewerList L$3;
   public int label;
   public Object result;
   public final StoryViewerListViewModel this$0;

   public HandleViewerListContinuation(StoryViewerListViewModel model, ResumeCallback completion) {
      super(completion);
      this.this$0 = model;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("StoryViewerListViewModel@bfb5.handleViewerList$1");
      this.result = result;
      // The sign bit marks this call as a resume under the Kotlin coroutine convention; the low
      // bits recording the suspension point stay as they were.
      this.label |= Integer.MIN_VALUE;
      result = this.this$0.handleViewerList(0L, null, null, this);
      TraceLogger.end("StoryViewerListViewModel@bfb5.handleViewerList$1");
      return result;
   }
}
