/*
 * Resumption state for the owner's process call. When resumed, it stores the incoming result,
 * marks label and calls owner.process again with a null first argument and this continuation.
 */
package app.ui;

@CoroutineDebugInfo(
   c = "com.ss.android.ugc.aweme.shortvideo.mediaselector.mediahandler.preprocess.CheckAllMediasExistTask",
   f = "CheckAllMediasExistTask.kt",
   l = {62},
   m = "process"
)
public final class CheckAllMediasExistContinuation extends SuspendContinuationImpl {
   public final SceneTaskLauncher owner;
   public int label;
   public Object resultValue;
   // mediaList and mediaState are neither read nor written in this class.
   public Object mediaList;
   public Object mediaState;

   public CheckAllMediasExistContinuation(SceneTaskLauncher owner, Continuation<? super CheckAllMediasExistContinuation> continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object state) {
      TraceSection.begin("CheckAllMediasExistTask@1e34.process$1");
      this.resultValue = state;
      // Only the sign bit changes, so label 2 becomes 0x80000002.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.owner.process(null, this);
      TraceSection.end("CheckAllMediasExistTask@1e34.process$1");
      return outcome;
   }
}
