/*
 * Lazily starts a background HandlerThread named SExecutor and shares one handler bound to its
 * looper through a static volatile field.
 */
package app.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

public final class SExecutorHolder {
   public static volatile BPEAHandler handler;
   public static final SExecutorHolder INSTANCE = new SExecutorHolder();

   static {
      // A main-thread handler is created here but not kept.
      new BPEAHandler(Looper.getMainLooper());
   }

   public final Handler getHandler() {
      if (handler == null) {
         synchronized (this) {
            // The second check under the lock stops two threads that both saw null from each
            // starting a thread.
            if (handler == null) {
               HandlerThread thread = new HandlerThread("SExecutor");
               thread.start();

               handler = new BPEAHandler(thread.getLooper());
            }
         }
      }

      return handler;
   }
}
