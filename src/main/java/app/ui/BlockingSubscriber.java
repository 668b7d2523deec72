/*
 * Base for subscribers that turn a stream into a blocking call. A one-count latch is released by
 * completion or by subclass handlers, and blockingGet waits on it, then rethrows the stored error
 * or returns the stored value. An interrupted wait disposes the subscription before rethrowing.
 */
package app.ui;

import java.util.concurrent.CountDownLatch;

import X._03s5;

public abstract class BlockingSubscriber<T> extends CountDownLatch implements Observer2<T>, _03s5 {
   public T value;
   public Throwable error;
   public _03s5 upstream;
   public volatile boolean disposed;

   public BlockingSubscriber() {
      super(1);
   }

   public final T blockingGet() {
      if (this.getCount() != 0L) {
         try {
            this.await();
         } catch (InterruptedException var2) {
            this.dispose();
            throw ExceptionHelper2.wrapOrThrow((Throwable)var2);
         }
      }

      Throwable var1 = this.error;
      if (var1 != null) {
         throw ExceptionHelper2.wrapOrThrow(var1);
      } else {
         return (T)this.value;
      }
   }

   public final void dispose() {
      this.disposed = true;
      _03s5 var1 = this.upstream;
      if (var1 != null) {
         var1.dispose();
      }

   }

   public final boolean isDisposed() {
      return this.disposed;
   }

   public final void onComplete() {
      this.countDown();
   }

   /**
    * If dispose ran before the upstream arrived, there was nothing to cancel then, so the upstream
    * is disposed here instead.
    */
   public final void onSubscribe(_03s5 var1) {
      this.upstream = var1;
      if (this.disposed) {
         var1.dispose();
      }

   }
}
