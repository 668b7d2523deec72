/*
 * Coroutine body that hides the recommend effect guide on its scene. It has no suspension points,
 * so one invokeSuspend call runs it to completion and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.gamora.editor.recommendeffect.RecommendEffectGuideScene$play$1$1$1",
   f = "RecommendEffectGuide.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RecommendGuidePlayContinuation extends SuspendLambda implements Function2 {
   public final RecommendEffectGuideScene scene;

   public RecommendGuidePlayContinuation(RecommendEffectGuideScene scene, Continuation<? super RecommendGuidePlayContinuation> completion) {
      super(2, (Continuation) completion);
      this.scene = scene;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each completion gets a new instance bound to the same scene.
      return (Continuation<Unit>)(Continuation)(new RecommendGuidePlayContinuation(this.scene, (Continuation) completion));
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke takes raw Object arguments, and the second must be a Continuation or the cast
      // throws.
      return ((RecommendGuidePlayContinuation)(Object)this.create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("RecommendEffectGuideScene@e839.play$1$1$1");
      CoroutineIntrinsics.getCoroutineSuspended();
      // A failed result is rethrown here, so hideGuide is skipped in that case.
      ResultUtils.throwOnFailure(result);
      this.scene.hideGuide();
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("RecommendEffectGuideScene@e839.play$1$1$1");
      return unit;
   }
}
