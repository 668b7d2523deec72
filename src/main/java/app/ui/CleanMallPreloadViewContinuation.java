/*
 * Coroutine body that clears a preloaded view held under the "ec_mmk_preload" key, and logs
 * instead of throwing if that fails. create and invoke both build a fresh instance bound to the
 * caller's continuation. invokeSuspend then does the work in one step, with no suspension point.
 */
package app.ui;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.tools.MixMallUtils$cleanMallPreloadView$2", f = "MixMallUtils.kt", l = {}, m = "invokeSuspend")
public final class CleanMallPreloadViewContinuation extends SuspendLambda implements Function2 {
  public CleanMallPreloadViewContinuation(Continuation<? super CleanMallPreloadViewContinuation> continuation) {
    // Arity 2 matches the Function2 shape of an argument plus a continuation.
    super(2, (Continuation) continuation);
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new CleanMallPreloadViewContinuation((Continuation) continuation);
  }

  @Override
  public final Object invoke(Object o, Object o2) {
    return new CleanMallPreloadViewContinuation((Continuation) o2).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("MixMallUtils@2261.cleanMallPreloadView$2");
    CoroutineSingletons.getCoroutineSuspended();
    // Rethrows if the value this resumed with is a failure, before any cleanup runs.
    ResultUtils.throwOnFailure(result);
    Object outcome;
    try {
      LynxPreloader preloader = PreloadCleanConfig.defaultConfig;
      LynxPreloader.cleanPreload("", "ec_mmk_preload");
      outcome = Unit.INSTANCE;
    } catch (Exception e) {
      // Any Exception from the cleanup is logged, and the boxed int that Log.e returns becomes the
      // result in place of Unit.
      outcome = BoxingUtils.boxInt(Log.e("MixMallUtils", "clean preload view failed", e));
    }
    TraceLogger.end("MixMallUtils@2261.cleanMallPreloadView$2");
    return outcome;
  }
}
