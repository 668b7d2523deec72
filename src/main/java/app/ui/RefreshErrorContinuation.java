/*
 * Error handler of the refresh flow; the three-argument invoke builds a fresh instance per failure
 * and runs it at once. invokeSuspend first shows RefreshFailedSection for a content-list refresh,
 * then sets ErrorState9 for general failures or CallbackState for offline ones, and finally
 * reports the error to the optional page callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;

import kotlin.Unit;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel$refreshData$1$2",
   f = "MixPageViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RefreshErrorContinuation extends SuspendBlock implements ThreeArgCallback {
   public Object failure;
   public final SearchTraceStats traceStats;
   public final MixPageViewModel viewModel;
   public final PageCallback pageCallback;

   public RefreshErrorContinuation(PageCallback pageCallback, MixPageViewModel viewModel, SearchTraceStats traceStats, TaskContinuation continuation) {
      super(3, continuation);
      this.traceStats = traceStats;
      this.viewModel = viewModel;
      this.pageCallback = pageCallback;
   }

   @Override
   public final Object invoke(Object scope, Object error, Object continuation) {
      TaskContinuation nextContinuation = (TaskContinuation)continuation;
      SearchTraceStats stats = this.traceStats;
      MixPageViewModel model = this.viewModel;
      RefreshErrorContinuation next = new RefreshErrorContinuation(this.pageCallback, model, stats, nextContinuation);
      next.failure = error;
      return next.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MixPageViewModel@7afc.refreshData$1$2");
      SuspendIntrinsics.getSuspendedMarker();
      ResultUtils.throwOnFailure(result);
      // failure must be non-null, as getCause is called on it below; invoke always sets it.
      Throwable error = (Throwable)this.failure;
      // For a content-list refresh this state is set and then at once followed by one of the two
      // states below.
      if (this.traceStats.pageType == LoadState43.CONTENT_LIST_REFRESH.getValue()) {
         this.viewModel.setState(RefreshFailedSection.INSTANCE);
      }

      // Only a NoNetworkException thrown directly or as the direct cause counts as offline.
      // Example: an IOException wrapping it gives CallbackState; one more wrapping layer gives
      // ErrorState9(8).
      if (!(error instanceof NoNetworkException) && !(error.getCause() instanceof NoNetworkException)) {
         this.viewModel.setState(new ErrorState9(8));
      } else {
         this.viewModel.setState(new CallbackState(null));
      }

      PageCallback callback = this.pageCallback;
      if (callback != null) {
         callback.onPageFailed(this.traceStats, new ErrorInfo5(error));
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MixPageViewModel@7afc.refreshData$1$2");
      return unit;
   }
}
