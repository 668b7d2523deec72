/*
 * Continuation frame for the suspending PsiTask.findIntersect. It stores the resume result and a
 * label in public fields that findIntersect can use, along with an input slot. On resume it calls
 * findIntersect again with null arguments and this frame, and returns whatever that call returns.
 */
package app.ui;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.relation.auth.contact.filter.PsiTask",
   f = "ContactFilterByPsi.kt",
   l = {496, 506, 508},
   m = "findIntersect"
)
public final class PsiFindIntersectContinuation extends ContinuationImpl {
   public PsiBloomInput input;
   public Object result;
   public int label;
   public final PsiTask psiTask;

   public PsiFindIntersectContinuation(PsiTask psiTask, Continuation<? super PsiFindIntersectContinuation> completion) {
      super((Continuation)completion);
      this.psiTask = psiTask;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      TraceLogger.begin("PsiTask@40e6.findIntersect$1");
      // The resume value is stored on the frame because the call below passes no data, only this
      // object.
      this.result = result;
      // Setting the top bit of label lets findIntersect tell a resumption from a fresh call, by
      // the usual Kotlin coroutine convention.
      this.label |= 0x80000000;
      Object outcome = this.psiTask.findIntersect(null, null, this);
      TraceLogger.end("PsiTask@40e6.findIntersect$1");
      return outcome;
   }
}
