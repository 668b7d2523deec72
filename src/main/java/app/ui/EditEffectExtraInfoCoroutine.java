/*
 * Suspend lambda that shows a cover preview on sceneHost, using the captured user's avatar
 * thumbnail and nickname. create clones it with the same captured values, bound to a new
 * completion. invoke creates that clone and runs it at once with Unit. invokeSuspend does the work
 * in a single step and never suspends.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendContinuation;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.shortvideo.edit.effect.EditEffectSceneV2$onShowEffectExtraInfoIfNeeded$1$1",
   f = "EditEffectSceneV2.kt",
   l = {},
   m = "invokeSuspend"
)
public final class EditEffectExtraInfoCoroutine extends SuspendLambdaBase implements Function2 {
   public final CoverSelectFragment2 sceneHost;
   public final UserInfo7 userInfo;

   public EditEffectExtraInfoCoroutine(CoverSelectFragment2 sceneHost, UserInfo7 userInfo, ContinuationHandle<? super EditEffectExtraInfoCoroutine> ks) {
      // Arity 2 matches the Function2 signature; the completion handle is passed up to the base.
      super(2, (ContinuationHandle) ks);
      this.sceneHost = sceneHost;
      this.userInfo = userInfo;
   }

   @Override
   public final ContinuationHandle<Unit> create(Object value, ContinuationHandle<?> completion) {
      return (ContinuationHandle<Unit>) (ContinuationHandle) new EditEffectExtraInfoCoroutine(this.sceneHost, this.userInfo, (ContinuationHandle) completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      return ((SuspendContinuation) (Object) this.create(p1, (ContinuationHandle) p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      TraceLogger.begin("EditEffectSceneV2@ba81.onShowEffectExtraInfoIfNeeded$1$1");
      SuspendIntrinsics.getSuspendMarker();
      // A failed incoming result is rethrown here, before any UI call is made.
      ResultUtils.throwIfFailure($result);
      CoverSelectFragment2 coverHost = this.sceneHost;
      String nickname = this.userInfo.getNickname();
      coverHost.showCoverPreview(this.userInfo.getAvatarThumb(), nickname);
      Unit result = Unit.INSTANCE;
      TraceLogger.end("EditEffectSceneV2@ba81.onShowEffectExtraInfoIfNeeded$1$1");
      return result;
   }
}
