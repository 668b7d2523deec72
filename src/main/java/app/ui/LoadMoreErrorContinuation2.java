/*
 * Error handler of the load-more flow. The three-argument invoke copies the captured view model,
 * callback and trace stats into a fresh instance holding the error and runs it at once.
 * invokeSuspend posts the ERROR load state, replaces the view state with an EmptyState8, and
 * reports the failure to the page callback when one exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;

import kotlin.Unit;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel$loadMore$1$2",
   f = "MixPageViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LoadMoreErrorContinuation2 extends SuspendBlock implements ThreeArgCallback {
   public Object failure;
   public final MixPageViewModel viewModel;
   public final PageCallback pageState;
   public final SearchTraceStats traceStats;

   public LoadMoreErrorContinuation2(PageCallback pageState, MixPageViewModel viewModel, SearchTraceStats traceStats, TaskContinuation continuation) {
      super(3, continuation);
      this.viewModel = viewModel;
      this.pageState = pageState;
      this.traceStats = traceStats;
   }

   @Override
   public final Object invoke(Object scope, Object error, Object continuation) {
      TaskContinuation nextContinuation = (TaskContinuation)continuation;
      MixPageViewModel model = this.viewModel;
      // A fresh instance per call keeps each error apart from this captured template.
      LoadMoreErrorContinuation2 next = new LoadMoreErrorContinuation2(this.pageState, model, this.traceStats, nextContinuation);
      next.failure = error;
      return next.invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MixPageViewModel@7afc.loadMore$1$2");
      SuspendIntrinsics.getSuspendedMarker();
      // A failed resume result is rethrown before any state changes.
      ResultUtils.throwOnFailure(result);
      Throwable error = (Throwable)this.failure;
      this.viewModel.loadState.postValue(BoxingUtils.boxInt(LoadState24.ERROR.getValue()));
      this.viewModel.setState(new EmptyState8());
      PageCallback callback = this.pageState;
      // With a null callback the state still changes but nobody is notified.
      if (callback != null) {
         callback.onPageFailed(this.traceStats, new ErrorInfo5(error));
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MixPageViewModel@7afc.loadMore$1$2");
      return unit;
   }
}
