/*
 * Resumption object for the suspending load-more call on SellerMessageListViewModel. It stores the
 * resumed value, flags label, and calls onLoadMore again with itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.base.messagecenter.SellerMessageListViewModel;

@DebugInfo(c = "com.ss.android.ugc.aweme.ecommerce.base.messagecenter.SellerMessageListViewModel", f = "SellerMessageListViewModel.kt", l = {210}, m = "onLoadMore")
public final class OnLoadMoreContinuation14 extends ContinuationImpl2 {
   public SellerMessageCursor cursor;
   public int label;
   public Object result;
   public final SellerMessageListViewModel viewModel;

   public OnLoadMoreContinuation14(SellerMessageListViewModel sellerMessageListViewModel, Continuation<? super OnLoadMoreContinuation14> continuation) {
      super((Continuation) continuation);
      this.viewModel = sellerMessageListViewModel;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      TraceLogger.begin("SellerMessageListViewModel@16a7.onLoadMore$1");
      this.result = obj;
      // Setting the sign bit signals resumption while leaving any lower bits of label intact.
      this.label |= Integer.MIN_VALUE;
      // Passes null for the first argument; the cursor field is not written here, and the call's
      // return value is passed back as is.
      Object onLoadMore = this.viewModel.onLoadMore(null, this);
      TraceLogger.end("SellerMessageListViewModel@16a7.onLoadMore$1");
      return onLoadMore;
   }
}
