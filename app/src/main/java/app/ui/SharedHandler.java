package app.ui;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bpea.transmit.delegate.BPEAHandler;

import java.lang.ref.SoftReference;

public final class SharedHandler {
   /**
    * A soft reference lets the handler be collected under memory pressure. The next post then
    * makes a new one.
    */
   public static SoftReference<Handler> handlerRef;

   // posts to a main-thread handler that is recreated once it has been collected
   public static void post(Runnable runnable) {
      SoftReference<Handler> reference = handlerRef;
      Handler handler;
      if (reference == null || (handler = reference.get()) == null) {
         handler = new BPEAHandler(Looper.getMainLooper());
         handlerRef = new SoftReference<>(handler);
      }

      // Any handler built here is bound to the main looper, so the runnable always runs on the
      // main thread.
      ViewUtils5.postRunnable(handler, runnable);
   }
}
