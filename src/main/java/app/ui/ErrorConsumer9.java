/*
 * A result callback that routes onResult by kind. Kind 0 ignores the result and clears a portal
 * holder's loading flag. Kinds 1 and 2 cast the result to a Throwable and pass it to an emitter's
 * onError, but only while that emitter is not disposed. Unknown kinds are ignored.
 */
package app.ui;

public class ErrorConsumer9 implements ResultCallback61 {
   public final int kind;
   public Object target;

   public ErrorConsumer9(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public static final void clearLoadingFlag(ErrorConsumer9 consumer, Object result) {
      ((PortalHolder) consumer.target).loading = false;
   }

   public static final void forwardError(ErrorConsumer9 consumer, Object result) {
      Throwable error = (Throwable) result;
      // Checking isDisposed first keeps the error from reaching an emitter that has already been
      // disposed.
      if (!((ResultEmitter) consumer.target).isDisposed()) {
         ((ResultEmitter) consumer.target).onError(error);
      }
   }

   public static final void forwardErrorAlt(ErrorConsumer9 consumer, Object result) {
      Throwable error = (Throwable) result;
      if (!((ResultEmitter) consumer.target).isDisposed()) {
         ((ResultEmitter) consumer.target).onError(error);
      }
   }

   @Override
   public final void onResult(Object result) {
      switch (this.kind) {
         case 0:
            clearLoadingFlag(this, result);
            return;
         case 1:
            forwardError(this, result);
            return;
         case 2:
            forwardErrorAlt(this, result);
            return;
         default:
            return;
      }
   }
}
