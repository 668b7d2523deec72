/*
 * Body of a suspending lambda that asks the view model's async task manager to retry one task by
 * its id. create binds a fresh copy holding the same model and id to a new continuation. invoke
 * builds that copy and runs it at once with Unit. invokeSuspend does the work without suspending,
 * between begin and end trace markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager;
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel$retryGeneration$2$1", f = "AIGCOfflineProcessingViewModel.kt", l = {}, m = "invokeSuspend")
public final class RetryGenerationContinuation extends SuspendLambda implements Function2 {
   public final AIGCOfflineProcessingViewModel model;
   public final String taskId;

   public RetryGenerationContinuation(AIGCOfflineProcessingViewModel model, String taskId, Continuation<? super RetryGenerationContinuation> continuation) {
      // The 2 passed up is the lambda's arity, matching the two parameters of Function2 (scope and
      // continuation).
      super(2, (Continuation)continuation);
      this.model = model;
      this.taskId = taskId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation)(new RetryGenerationContinuation(this.model, this.taskId, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((RetryGenerationContinuation) this.create(scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.retryGeneration$2$1");
      IntrinsicsKt.getCOROUTINE_SUSPENDED();
      // Rethrows the failure if the resumed result carries one, so the retry only runs on a
      // successful resume.
      ResultKt.throwOnFailure(result);
      ICreationAsyncTaskManager manager = this.model.asyncTaskManager;
      // If the model has no task manager, the retry is skipped and the lambda still completes with
      // Unit.
      if (manager != null) {
         manager.retryTask(this.taskId);
      }

      Unit unit = Unit.INSTANCE;
      TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.retryGeneration$2$1");
      return unit;
   }
}
