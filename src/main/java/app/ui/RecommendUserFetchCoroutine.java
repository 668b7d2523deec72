/*
 * Coroutine body that builds a mention recommendation request for the stored scene, fetches the
 * response and returns it, or null when no request could be built. invoke creates a fresh instance
 * bound to the given completion and runs invokeSuspend at once with Unit. The body never returns
 * the suspended marker. It rethrows a failed incoming result, builds the request, calls the API
 * client inline and brackets the work with trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.MentionRecommendQueryRequest;
import com.ss.android.ugc.aweme.model.MentionRecommendResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   f = "MentionNetworkRequestHelper.kt",
   l = {},
   m = "invokeSuspend",
   c = "com.ss.android.ugc.aweme.mention.util.MentionNetworkRequestHelper$fetchRecommendUserForMentionWithCache$2$respDeferred$1"
)
public final class RecommendUserFetchCoroutine extends SuspendBlock implements Function2 {
   // The scene goes into every request this coroutine builds, and create copies it into each new
   // instance.
   public final long scene;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MentionNetworkRequestHelper@3b12.fetchRecommendUserForMentionWithCache$2$respDeferred$1");
      IntrinsicsJvm.getCOROUTINE_SUSPENDED();
      // A failed resume result is rethrown here, before any request is built or sent.
      ResultUtils.throwOnFailure(result);
      MentionRecommendQueryRequest req = MentionRequestBuilder.buildRecommendRequest(this.scene, null, null, null, null, null, null, 1L, 126);
      MentionRecommendResponse response;
      // When the builder returns null, the network call is skipped and the coroutine's result is
      // null.
      if (req != null) {
         response = MentionApiClient.fetchRecommendUsers(req);
      } else {
         response = null;
      }

      // If building or fetching throws, this end marker is never reached, so the trace is left
      // open.
      TraceLogger.end("MentionNetworkRequestHelper@3b12.fetchRecommendUserForMentionWithCache$2$respDeferred$1");
      return response;
   }

   @Override
   public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> completion) {
      // Each create returns a new instance, so concurrent invocations do not share state beyond
      // the scene value.
      return (ContinuationHandle<Unit>) (ContinuationHandle) new RecommendUserFetchCoroutine(this.scene, (ContinuationHandle) completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((RecommendUserFetchCoroutine)this.create(value, (ContinuationHandle)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public RecommendUserFetchCoroutine(long scene, ContinuationHandle<? super RecommendUserFetchCoroutine> completion) {
      super(2, (ContinuationHandle) completion);
      this.scene = scene;
   }
}
