/*
 * Holds the suspended state of a getFeedProduct call on FeedProductCardController: the step
 * reached in label, a saved LiveRoomStruct in L$0 and the last resumed value in result. On resume,
 * invokeSuspend stores the value, marks the label, and calls getFeedProduct again with null
 * arguments and this frame. The saved fields therefore carry the progress rather than the
 * arguments. Trace start and end markers wrap the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.live.LiveRoomStruct;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.ecommercelive.audience.common.business.feed.popcard.EcLiveProductCard",
   f = "EcLiveProductCard.kt",
   l = 653,
   m = "getFeedProduct"
)
public final class EcLiveProductCardContinuation extends BaseContinuationFrame {
   public LiveRoomStruct L$0;
   public Object result;
   public int label;
   public final FeedProductCardController owner;

   public EcLiveProductCardContinuation(FeedProductCardController owner, CoroutineContinuation<? super EcLiveProductCardContinuation> completion) {
      super((CoroutineContinuation) completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      ErrorReporter.traceInvokeSuspendStart("EcLiveProductCard@521a.getFeedProduct$1");
      this.result = value;
      // Setting the sign bit marks the frame as resumed while the low bits keep the step; for
      // example, label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      value = this.owner.getFeedProduct(null, null, false, null, this);
      ErrorReporter.traceInvokeSuspendEnd("EcLiveProductCard@521a.getFeedProduct$1");
      return value;
   }
}
