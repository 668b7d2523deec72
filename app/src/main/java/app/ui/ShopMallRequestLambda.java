/*
 * Three-argument suspend lambda whose body only checks the incoming result and returns Unit inside
 * a trace span. invoke ignores its first two arguments, treats the third as the completion, and
 * runs a fresh instance at once.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.mall.mixhome.ShopMallRepository$request$3", f = "ShopMallRepository.kt", l = {}, m = "invokeSuspend")
public final class ShopMallRequestLambda extends SuspendLambda implements Function3 {
   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ShopMallRepository@92e8.request$3");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows if the value delivered to the body is a failure; otherwise the body ends without
      // further work.
      ResultKt.throwOnFailure(result);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ShopMallRepository@92e8.request$3");
      return unit;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      Continuation continuation = (Continuation) third;
      return (new ShopMallRequestLambda(continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public ShopMallRequestLambda(Continuation<? super ShopMallRequestLambda> continuation) {
      super(3, (Continuation) continuation);
   }
}
