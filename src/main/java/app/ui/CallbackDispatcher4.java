/*
 * Hands an AuthResult3 to at most one pending CompleteCallback3 held by a lazily created shared
 * instance. dispatchResult runs under a static lock separate from the class monitor used by
 * getInstance, invokes the callback and then clears it, so repeat dispatches do nothing until a
 * new callback is set; if onComplete throws, the clearing step is skipped.
 */
package app.ui;

public final class CallbackDispatcher4 {
   public static volatile CallbackDispatcher4 instance;
   public static final Object lock = new Object();
   public CompleteCallback3 callback;

   public static CallbackDispatcher4 getInstance() {
      if (instance == null) {
         synchronized (CallbackDispatcher4.class) {
            if (instance == null) {
               instance = new CallbackDispatcher4();
            }
         }
      }

      return instance;
   }

   public final void dispatchResult(AuthResult3 result) {
      Object monitor = lock;
      synchronized (monitor) {
         CompleteCallback3 pending = this.callback;
         if (pending != null) {
            pending.onComplete(result);
            // The callback is delivered only once.
            this.callback = null;
         }
      }
   }
}
