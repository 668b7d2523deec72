/*
 * Continuation state object tied to one view model. On each resume it stores the delivered value
 * and sets the sign bit of labelBits. It then re-enters viewModel.fetchCouponQcpx with itself as
 * continuation and passes that call's return value back to its caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponViewModel;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.minis.payment.qcpx.MinisCouponViewModel", f = "MinisCouponViewModel.kt", l = { 92, 95 }, m = "checkQCPX")
public final class CheckQcpxContinuation extends SuspendContinuationImpl {
   // Typed as RequestParams, unlike the other saved fields, and left untouched by invokeSuspend.
   public RequestParams savedState;
   public Object savedResult;
   public final MinisCouponViewModel viewModel;
   public int labelBits;

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MinisCouponViewModel@376a.checkQCPX$1");
      this.savedResult = result;
      this.labelBits |= Integer.MIN_VALUE;
      Object next = this.viewModel.fetchCouponQcpx((SuspendContinuation) this);
      TraceLogger.end("MinisCouponViewModel@376a.checkQCPX$1");
      return next;
   }

   public CheckQcpxContinuation(MinisCouponViewModel minisCouponViewModel, SuspendContinuation<? super CheckQcpxContinuation> continuation) {
      super((SuspendContinuation) continuation);
      this.viewModel = minisCouponViewModel;
   }
}
