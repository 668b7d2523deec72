/*
 * Blocking subscriber that keeps only the first value, then disposes the upstream and releases the
 * waiting thread at once; an error is stored only if no value came before it.
 */
package app.ui;

public final class BlockingFirstSubscriber<T> extends BlockingSubscriber<T> {
   public final void onError(Throwable var1) {
      if (this.value == null) {
         this.error = var1;
      }

      this.countDown();
   }

   public final void onNext(T var1) {
      if (this.value == null) {
         this.value = var1;
         this.upstream.dispose();
         this.countDown();
      }

   }
}
