/*
 * Mutable property reference that exposes IconTask2's showWaiter under the name
 * iconShowContinuation. Both get and set cast the receiver to IconTask2, and set also casts the
 * value to CancellableContinuation3.
 */
package app.ui;

public final class IconShowContinuationProperty extends FieldReference {
   public IconShowContinuationProperty(AbstractTabTask receiver) {
      super(receiver, IconTask2.class, "iconShowContinuation", "getIconShowContinuation()Lkotlinx/coroutines/CancellableContinuation;", 0);
   }

   @Override
   public final Object get() {
      return ((IconTask2)this.receiver).showWaiter;
   }

   @Override
   public final void set(Object value) {
      ((IconTask2)this.receiver).showWaiter = (CancellableContinuation3)value;
   }
}
