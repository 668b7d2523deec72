/*
 * Mutable property reference that exposes IconTask2's hideWaiter under the name
 * iconHideContinuation. Both get and set cast the receiver to IconTask2, and set also casts the
 * value to CancellableContinuation3.
 */
package app.ui;

public final class IconHideContinuationProperty extends FieldReference {
   public IconHideContinuationProperty(AbstractTabTask receiver) {
      super(receiver, IconTask2.class, "iconHideContinuation", "getIconHideContinuation()Lkotlinx/coroutines/CancellableContinuation;", 0);
   }

   @Override
   public final Object get() {
      return ((IconTask2)this.receiver).hideWaiter;
   }

   @Override
   public final void set(Object value) {
      ((IconTask2)this.receiver).hideWaiter = (CancellableContinuation3)value;
   }
}
