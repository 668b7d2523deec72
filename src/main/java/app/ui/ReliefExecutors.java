/*
 * Process-wide executors for memory relief work, each created lazily on first use.
 * getCallbackExecutor builds a one-thread pool named MemRelief_Callback, and MemoryReliefTask
 * fills scheduledExecutor under the class lock.
 */
package app.ui;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ReliefExecutors {
   public static ThreadPoolExecutorImpl executor = null;
   public static ThreadPoolExecutorImpl callbackExecutor = null;
   public static ScheduledExecutorService scheduledExecutor = null;

   /**
    * Static synchronized, so it locks ReliefExecutors.class and creates the pool at most once.
    */
   public static final synchronized Executor getCallbackExecutor() {
      if (ReliefExecutors.callbackExecutor == null) {
         // Core and maximum size 1 with an unbounded queue, so callbacks run one at a time in
         // submission order; idle keep-alive is 60 seconds.
         ReliefExecutors.callbackExecutor = new ThreadPoolExecutorImpl(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NamedThreadFactory4("MemRelief_Callback"));
      }

      return ReliefExecutors.callbackExecutor;
   }
}
