/*
 * Blocking subscriber that overwrites the value on each emission, so the last one remains when
 * completion releases the latch; an error clears any value it held.
 */
package app.ui;

public final class BlockingLastSubscriber<T> extends BlockingSubscriber<T> {
   public final void onError(Throwable var1) {
      this.value = null;
      this.error = var1;
      this.countDown();
   }

   public final void onNext(T var1) {
      this.value = var1;
   }
}
