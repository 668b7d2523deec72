/*
 * Continuation frame for the suspending PsiTask.getEncryptDataAndUnBlind. It holds an input slot,
 * the last resume result and a label. On resume it calls that method again with a null argument
 * and this frame, and returns what the call returns.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.relation.auth.contact.filter.PsiTask",
   f = "ContactFilterByPsi.kt",
   l = {465, 474},
   m = "getEncryptDataAndUnBlind"
)
public final class PsiGetEncryptDataContinuation extends ContinuationImpl {
   public Object input;
   public Object result;
   public int label;
   public final PsiTask psiTask;

   public PsiGetEncryptDataContinuation(PsiTask psiTask, Continuation<? super PsiGetEncryptDataContinuation> completion) {
      super((Continuation)completion);
      this.psiTask = psiTask;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PsiTask@40e6.getEncryptDataAndUnBlind$1");
      // This is the only way the resume value reaches the callee, because the call below passes
      // null for the data.
      this.result = result;
      // Setting the top bit marks this as a resumption, so by the usual Kotlin coroutine
      // convention the callee goes on with this frame.
      this.label |= 0x80000000;
      Object outcome = this.psiTask.getEncryptDataAndUnBlind(null, this);
      TraceLogger.end("PsiTask@40e6.getEncryptDataAndUnBlind$1");
      return outcome;
   }
}
