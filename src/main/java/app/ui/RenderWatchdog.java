/*
 * Fires a listener's started callback once a pending flag is seen, and hooks itself into a GL
 * thread's handler callback.
 */
package app.ui;

import android.os.Handler;

import com.ss.ttlivestreamer.core.opengl.GLThread;

import java.util.concurrent.atomic.AtomicBoolean;

public final class RenderWatchdog {
   public final long timeoutMs;
   public final Handler handler;
   public final PlayerLifecycle2 listener;
   public final int messageCode;
   public final AtomicBoolean pending = new AtomicBoolean(false);

   public final void checkTimeout() {
      // The flag is cleared before notifying, so later calls do nothing until it is set again.
      if (this.pending.get()) {
         long now = System.currentTimeMillis();
         this.pending.set(false);
         if (this.listener != null) {
            this.listener.onStarted();
         }

      }
   }

   public RenderWatchdog(GLThread glThread, Handler handler, PlayerLifecycle2 listener) {
      super();
      long now = System.currentTimeMillis();
      // Timeout and message code are fixed here rather than passed in.
      this.timeoutMs = 200L;
      this.messageCode = 101;
      this.handler = handler;
      this.listener = listener;
      // With no GL thread, no handler callback is registered.
      if (glThread != null) {
         glThread.setHandlerCallback(new MergedHandlerCallback(this, 1));
      }

   }
}
