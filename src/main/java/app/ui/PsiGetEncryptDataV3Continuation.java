/*
 * Continuation frame for the suspending PsiTask.getEncryptDataAndUnBlindV3. It holds an input
 * slot, the last resume result and a label. On resume it calls that method again with a null
 * argument and this frame, and returns what the call gives back.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.relation.auth.contact.filter.PsiTask",
   f = "ContactFilterByPsi.kt",
   l = {446, 458},
   m = "getEncryptDataAndUnBlindV3"
)
public final class PsiGetEncryptDataV3Continuation extends ContinuationImpl {
   public Object input;
   public Object result;
   public int label;
   public final PsiTask psiTask;

   public PsiGetEncryptDataV3Continuation(PsiTask psiTask, Continuation<? super PsiGetEncryptDataV3Continuation> completion) {
      super((Continuation)completion);
      this.psiTask = psiTask;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PsiTask@40e6.getEncryptDataAndUnBlindV3$1");
      // The resume value is kept on the frame, because the call below passes null in place of
      // data.
      this.result = result;
      // Setting the top bit of label marks this as a resumption, by the usual Kotlin coroutine
      // convention.
      this.label |= 0x80000000;
      Object outcome = this.psiTask.getEncryptDataAndUnBlindV3(null, this);
      TraceLogger.end("PsiTask@40e6.getEncryptDataAndUnBlindV3$1");
      return outcome;
   }
}
