/*
 * Holds the resume state of a suspended awaitSingle call: the value it is resumed with and the
 * label that awaitSingle reads.
 */
package app.ui;

@DebugMetadata(
   c = "kotlinx.coroutines.rx2.RxAwaitKt",
   f = "RxAwait.kt",
   l = {82},
   m = "awaitSingle"
)
public final class AwaitSingleContinuation<T> extends SuspendContinuationImpl {

   public Object result;
   public int label;

   public AwaitSingleContinuation(Continuation<? super AwaitSingleContinuation> completion) {
      super((Continuation) completion);
   }

   @Override
   public final Object invokeSuspend(Object value) {
      this.result = value;
      // Sets the sign bit of label so awaitSingle treats this object as a continuation being
      // resumed.
      this.label |= Integer.MIN_VALUE;
      return SuspendAwaitKt.awaitSingle(null, this);
   }
}
