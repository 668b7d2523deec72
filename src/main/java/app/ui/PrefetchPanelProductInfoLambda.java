/*
 * Suspend lambda that delivers a prefetched product info object to a result function. A call to
 * invoke builds a fresh instance through create with the same function and data, bound to the new
 * continuation, and runs its invokeSuspend with Unit. That body throws if it was resumed with a
 * failure; otherwise it calls onResult once with productInfo, between trace begin and end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.model.GetItemProductInfoResponseData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(
   l = {},
   f = "ECommerceAnchorPanelViewModel.kt",
   c = "com.ss.android.ugc.aweme.ecommerce.anchor.viewmodel.ECommerceAnchorPanelViewModel$prefetchPanelProductInfo$4$2$1",
   m = "invokeSuspend"
)
public final class PrefetchPanelProductInfoLambda extends SuspendLambda implements Function2 {
   public final Function1<GetItemProductInfoResponseData, Unit> onResult;
   public final GetItemProductInfoResponseData productInfo;

   public PrefetchPanelProductInfoLambda(Function1<? super GetItemProductInfoResponseData, Unit> onResult, GetItemProductInfoResponseData productInfo, Continuation<? super PrefetchPanelProductInfoLambda> continuation) {
      super(2, (Continuation) continuation);
      // The cast drops the wildcard so the field can be invoked with the concrete response type.
      this.onResult = (Function1<GetItemProductInfoResponseData, Unit>) onResult;
      this.productInfo = productInfo;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>) (Continuation) new PrefetchPanelProductInfoLambda(this.onResult, this.productInfo, (Continuation) continuation);
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      // The cast to BaseContinuation only gives access to invokeSuspend; the instance is the one
      // create just built.
      return ((BaseContinuation) (Object) this.create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("ECommerceAnchorPanelViewModel@ca63.prefetchPanelProductInfo$4$2$1");
      // The suspension marker is fetched but unused, as this body never suspends.
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      ResultKt.throwOnFailure(result);
      this.onResult.invoke(this.productInfo);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("ECommerceAnchorPanelViewModel@ca63.prefetchPanelProductInfo$4$2$1");
      return unit;
   }
}
