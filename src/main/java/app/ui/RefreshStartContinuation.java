/*
 * Start step of the refresh flow. invokeSuspend calls the optional callback's onStart, then picks
 * the first view state from network availability and page type: offline gives CallbackState, a
 * content-list refresh gives MixCardTypeThree, anything else MixCardTypeTwo. create and invoke
 * make a fresh copy with the same captured values and run it at once.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel$refreshData$1$1",
   f = "MixPageViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RefreshStartContinuation extends SuspendBlock implements Function2 {
   public final PageCallback callback;
   public final SearchTraceStats traceStats;
   public final Context context;
   public final MixPageViewModel viewModel;

   public RefreshStartContinuation(PageCallback callback, SearchTraceStats traceStats, Context context, MixPageViewModel viewModel, TaskContinuation<? super RefreshStartContinuation> continuation) {
      super(2, (TaskContinuation)continuation);
      this.callback = callback;
      this.traceStats = traceStats;
      this.context = context;
      this.viewModel = viewModel;
   }

   @Override
   public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
      return (TaskContinuation<Unit>)(TaskContinuation)new RefreshStartContinuation(this.callback, this.traceStats, this.context, this.viewModel, (TaskContinuation)continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((BaseContinuation)(Object)this.create(scope, (TaskContinuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MixPageViewModel@7afc.refreshData$1$1");
      SuspendIntrinsics.getSuspendedMarker();
      ResultUtils.throwOnFailure(result);
      // onStart fires before the network check, so it runs even when the offline state follows.
      PageCallback pageCallback = this.callback;
      if (pageCallback != null) {
         pageCallback.onStart();
      }

      // A failing network check is treated like being offline.
      offline: {
         try {
            if (!NetworkMonitor.INSTANCE.isAvailable()) {
               break offline;
            }
         } catch (Exception e) {
            break offline;
         }

         // Reached only when the monitor reports the network as available.
         if (this.traceStats.pageType == LoadState43.CONTENT_LIST_REFRESH.getValue()) {
            this.viewModel.setState(MixCardTypeThree.INSTANCE);
            Unit unit = Unit.INSTANCE;
            // Each of the three returns ends the trace section itself, so begin and end stay
            // paired.
            TraceLogger.end("MixPageViewModel@7afc.refreshData$1$1");
            return unit;
         }

         this.viewModel.setState(MixCardTypeTwo.INSTANCE);
         Unit unit = Unit.INSTANCE;
         TraceLogger.end("MixPageViewModel@7afc.refreshData$1$1");
         return unit;
      }

      // Both break paths land here, giving the same state as being offline.
      this.viewModel.setState(new CallbackState(null));
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MixPageViewModel@7afc.refreshData$1$1");
      return unit;
   }
}
