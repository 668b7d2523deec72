/*
 * Continuation object for the suspending PinRepository.getPublicKey call. invokeSuspend records
 * the resumed value, flags the label and calls getPublicKey again with this continuation,
 * returning its outcome between trace markers.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.component.verify.pin.PinUtil", f = "PinUtil.kt", l = 93, m = "getPublicKey")
public final class PinPublicKeyContinuation extends SuspendContinuationImpl {
   public Object result;
   public int label;
   public final PinRepository pinRepository;

   public PinPublicKeyContinuation(PinRepository pinRepository, CoroutineContinuation<? super PinPublicKeyContinuation> completion) {
      super((CoroutineContinuation) completion);
      this.pinRepository = pinRepository;
   }

   @Override
   public final Object invokeSuspend(Object value) {
      TraceLogger.begin("PinUtil@e1f9.getPublicKey$1");
      this.result = value;
      // Sign bit set per the Kotlin convention marking a resumption rather than a first call.
      this.label |= -2147483648;
      Object outcome = this.pinRepository.getPublicKey(null, null, this);
      TraceLogger.end("PinUtil@e1f9.getPublicKey$1");
      return outcome;
   }
}
