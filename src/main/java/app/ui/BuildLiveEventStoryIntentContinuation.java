package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;
import com.ss.android.ugc.aweme.feed.model.EventStruct;

/**
 * Coroutine continuation frame for LiveEventStoryUtil.buildLiveEventStoryIntent: it keeps that
 * method's locals across suspension points and re-enters the method when resumed.
 */
@SuspendMetadata(
   c = "com.ss.android.ugc.aweme.live.liveevent.storysticker.LiveEventStoryUtil",
   f = "LiveEventStoryUtil.kt",
   l = {51, 54},
   m = "buildLiveEventStoryIntent"
)
public final class BuildLiveEventStoryIntentContinuation extends ContinuationFrame {
   // The L$ and I$ fields hold the method's object and int locals while it is suspended.
   public EventStruct L$0;
   public Object L$1;
   public CreativeModel L$2;
   public int I$0;
   public int I$1;
   public Object result;
   // Resume state that the suspending method reads to decide where to continue.
   public int label;
   public final LiveEventStoryUtil this$0;

   public BuildLiveEventStoryIntentContinuation(LiveEventStoryUtil outer, ContinuationHandle<? super BuildLiveEventStoryIntentContinuation> completion) {
      super((ContinuationHandle) completion);
      this.this$0 = outer;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      TraceLogger.begin("LiveEventStoryUtil@a8c0.buildLiveEventStoryIntent$1");
      // Stores the value delivered on resume so the re-entered method can read it.
      this.result = state;
      // Setting the sign bit marks this call as a resume rather than a fresh call, so the method
      // reuses this frame instead of creating a new one.
      this.label |= -2147483648;
      state = this.this$0.buildLiveEventStoryIntent(null, this);
      TraceLogger.end("LiveEventStoryUtil@a8c0.buildLiveEventStoryIntent$1");
      return state;
   }
}
