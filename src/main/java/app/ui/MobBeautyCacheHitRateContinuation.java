/*
 * Suspend lambda that reports whether the beauty cache was hit, carrying that flag from creation
 * to execution.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(
    c = "com.ss.android.ugc.aweme.tools.beauty.manager.BeautySource$mobBeautyCacheHitRate$1",
    f = "BeautySource.kt",
    l = {},
    m = "invokeSuspend"
)
public final class MobBeautyCacheHitRateContinuation extends SuspendLambdaBase implements Function2 {
   public final boolean hitFlag;

  @Override
  public final SuspendContinuation<Unit> create(Object value, SuspendContinuation<?> completion) {
    // Each create builds a fresh instance with the same flag, bound to the new completion.
    return (SuspendContinuation<Unit>)(SuspendContinuation)(new MobBeautyCacheHitRateContinuation(this.hitFlag, (SuspendContinuation)completion));
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    // Creates a fresh instance and runs its body at once; create does not read the first argument.
    return ((MobBeautyCacheHitRateContinuation)create(value, (SuspendContinuation)completion)).invokeSuspend(Unit.INSTANCE);
  }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("BeautySource@786f.mobBeautyCacheHitRate$1");
      CoroutineIntrinsics.getSuspendedMarker();
      // A failed result is rethrown here, before any report is made.
      ResultUtils.throwOnFailure(result);
      EffectReporter.INSTANCE.reportCacheHitRate(this.hitFlag);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("BeautySource@786f.mobBeautyCacheHitRate$1");
      return unit;
   }

   public MobBeautyCacheHitRateContinuation(boolean hitFlag, SuspendContinuation<? super MobBeautyCacheHitRateContinuation> completion) {
      // Arity 2 matches the Function2 invoke.
      super(2, (SuspendContinuation)completion);
      this.hitFlag = hitFlag;
   }
}
