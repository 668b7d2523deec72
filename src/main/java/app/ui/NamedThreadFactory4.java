/*
 * Thread factory that gives every thread the configured name, makes it non-daemon and sets
 * priority 10, the Java maximum.
 */
package app.ui;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.android.ugc.bytex.pthread.base.convergence.hook.ThreadMethodProxy;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory4 implements ThreadFactory {
   public final String threadName;

   public NamedThreadFactory4(String threadName) {
      this.threadName = threadName;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread = new BPEAThread(runnable, this.threadName);
      // Checks before each change, so a thread already in the wanted state is left untouched.
      if (thread.isDaemon()) {
         thread.setDaemon(false);
      }

      if (thread.getPriority() != 10) {
         ThreadMethodProxy.setPriority(thread, 10);
      }

      return thread;
   }
}
