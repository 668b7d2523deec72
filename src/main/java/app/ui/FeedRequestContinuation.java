/*
 * Continuation object for the suspending feed request: it records the resumed result and then
 * calls request_5p_uFSQ again with itself as the continuation. It returns the suspension marker
 * unchanged if the call suspends again, and otherwise boxes the value with Result2.box_impl. Each
 * path closes the trace section it opened.
 */
package app.ui;

import com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedNetworkSource;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.friendstab.repo.FriendsV3FeedNetworkSource",
   f = "FriendsV3FeedNetworkSource.kt",
   l = {143},
   m = "request-5p_uFSQ"
)
public final class FeedRequestContinuation extends SuspendContinuationImpl {
   public int label;
   public Object result;
   public final FriendsV3FeedNetworkSource source;

   public FeedRequestContinuation(FriendsV3FeedNetworkSource var1, Continuation<? super FeedRequestContinuation> var2) {
      super((Continuation)var2);
      this.source = var1;
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      TraceLogger.begin("FriendsV3FeedNetworkSource@b4c8.request$1");
      this.result = var1;
      // Setting the sign bit of label is the Kotlin coroutine convention that tells the called
      // suspend function it is being resumed with this continuation.
      this.label |= Integer.MIN_VALUE;
      var1 = this.source.request_5p_uFSQ(null, 0, 0, null, null, null, null, null, null, null, this);
      if(var1 == CoroutineSingletons.getCoroutineSuspended()) {
         TraceLogger.end("FriendsV3FeedNetworkSource@b4c8.request$1");
         return var1;
      } else {
         // The trace is ended on both branches so every begin has a matching end.
         Result2 var2 = Result2.box_impl(var1);
         TraceLogger.end("FriendsV3FeedNetworkSource@b4c8.request$1");
         return var2;
      }
   }
}
