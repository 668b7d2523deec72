/*
 * Mutable property reference that exposes IconTask2's delayWaiter under the name
 * inboxTooltipHideContinuation. The receiver is typed Object, but get and set cast it to
 * IconTask2, so it must be one.
 */
package app.ui;

public final class InboxTooltipHideContinuationProperty extends FieldReference {
   public InboxTooltipHideContinuationProperty(Object receiver) {
      super(receiver, IconTask2.class, "inboxTooltipHideContinuation", "getInboxTooltipHideContinuation()Lkotlinx/coroutines/CancellableContinuation;", 0);
   }

   @Override
   public final Object get() {
      return ((IconTask2)this.receiver).delayWaiter;
   }

   @Override
   public final void set(Object value) {
      ((IconTask2)this.receiver).delayWaiter = (CancellableContinuation3)value;
   }
}
