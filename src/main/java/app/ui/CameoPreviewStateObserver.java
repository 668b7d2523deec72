/*
 * Suspend lambda that takes a workflow state and answers whether that state is terminal. invoke
 * builds a fresh copy through create, storing the incoming state in L$0, then runs invokeSuspend
 * on that copy. invokeSuspend logs the scene's draft business id together with the state and
 * returns a Boolean. The scene is shared by every copy, while L$0 belongs to a single copy.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.ContinuationBase;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.theater.asset.clouddraft.CloudDraftCameoPreviewScene$createPost$finalState$1$2",
   f = "CloudDraftCameoPreviewScene.kt",
   l = {},
   m = "invokeSuspend"
)
public final class CameoPreviewStateObserver extends CoroutineLambda implements Function2 {
   // Argument slot filled by create; invokeSuspend reads it as the state to test.
   public Object L$0;
   public final CloudDraftCameoPreviewScene scene;

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("CloudDraftCameoPreviewScene@eb1f.createPost$finalState$1$2");
      CoroutineIntrinsics.getSuspendedMarker();
      // Rethrows when the resumed result is a failure, before the state is looked at.
      ResultChecks.throwOnFailure($result);
      Object it = this.L$0;
      Logger15.defaults.log("CloudDraftCameoPreviewScene",
              CoroutineStringBuilder.buildString(CoroutineStringBuilder.obtain().append("observeWorkflowState ").append(this.scene.getDraftBusinessId()).append(", ")
              .append(it)));
      // The workflow has ended once it finished, failed or was canceled
      Boolean ended = it instanceof AIGCArchWorkflowFinished || it instanceof AIGCArchWorkflowFailed || it instanceof AIGCArchWorkflowCanceled;
      TraceLogger.end("CloudDraftCameoPreviewScene@eb1f.createPost$finalState$1$2");
      return ended;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // Every call goes through create, so each invocation works on its own L$0 rather than
      // overwriting a shared one.
      return ((ContinuationBase) (Object) this.create(var1, (CoroutineContinuation) var2)).invokeSuspend(Unit.INSTANCE);
   }

   public CameoPreviewStateObserver(CloudDraftCameoPreviewScene scene, CoroutineContinuation<? super CameoPreviewStateObserver> $completion) {
      // An arity of 2 matches the Function2 contract: the state value plus the continuation.
      super(2, $completion);
      this.scene = scene;
   }

   @Override
   public final CoroutineContinuation<Unit> create(Object value, CoroutineContinuation<?> completion) {
      CameoPreviewStateObserver var3 = new CameoPreviewStateObserver(this.scene, (CoroutineContinuation) completion);
      var3.L$0 = value;
      return (CoroutineContinuation<Unit>) (CoroutineContinuation) var3;
   }
}
