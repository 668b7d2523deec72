/*
 * Start step of the load-more flow. invoke has create build a fresh copy bound to the same view
 * model and runs it at once; invokeSuspend then switches the view model to MixCardTypeOne. No data
 * is taken from the scope and no step suspends.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel$loadMore$1$1",
   f = "MixPageViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class LoadMoreStartContinuation extends SuspendBlock implements Function2 {
   public final MixPageViewModel viewModel;

   public LoadMoreStartContinuation(MixPageViewModel viewModel, TaskContinuation<? super LoadMoreStartContinuation> continuation) {
      super(2, (TaskContinuation)continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final TaskContinuation<Unit> create(Object value, TaskContinuation<?> continuation) {
      return (TaskContinuation<Unit>)(TaskContinuation)new LoadMoreStartContinuation(this.viewModel, (TaskContinuation)continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // create ignores the scope value; the copy is resumed with Unit.
      return ((BaseContinuation)(Object)this.create(scope, (TaskContinuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("MixPageViewModel@7afc.loadMore$1$1");
      SuspendIntrinsics.getSuspendedMarker();
      // A failed resume result is rethrown before the state is switched.
      ResultUtils.throwOnFailure(result);
      this.viewModel.setState(MixCardTypeOne.INSTANCE);
      Unit unit = Unit.INSTANCE;
      TraceLogger.end("MixPageViewModel@7afc.loadMore$1$1");
      return unit;
   }
}
