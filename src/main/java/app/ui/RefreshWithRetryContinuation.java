/*
 * Resumes BaseTask.refreshWithRetry after a suspension by calling it again with this object as its
 * continuation, while keeping the resumed value in result.
 */
package app.ui;

@CoroutineMetadata(
   c = "com.ss.android.ugc.aweme.im.sticker.impl.repo.task.BaseTask",
   f = "BaseTask.kt",
   l = {50, 56},
   m = "refreshWithRetry-gIAlu-s"
)
public final class RefreshWithRetryContinuation extends ContinuationImpl2 {
   public Object argument;
   public int label;
   public Object result;
   public final BaseTask task;

   public RefreshWithRetryContinuation(BaseTask task, Continuation continuation) {
      super(continuation);
      this.task = task;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      TraceSection.begin("BaseTask@96ea.refreshWithRetry$1");
      result = outcome;
      // the sign bit marks this continuation as resumed so the call reuses it
      label |= Integer.MIN_VALUE;
      Object refreshed = task.refreshWithRetry(null, this);
      // The suspension marker is passed up unchanged, so the caller also stays suspended.
      if(refreshed == CoroutineSingletons.getCoroutineSuspended()) {
         TraceSection.end("BaseTask@96ea.refreshWithRetry$1");
         return refreshed;
      } else {
         // A finished value is wrapped in a Result2 before it is returned up the chain.
         Result2 boxed = Result2.box_impl(refreshed);
         TraceSection.end("BaseTask@96ea.refreshWithRetry$1");
         return boxed;
      }
   }
}
