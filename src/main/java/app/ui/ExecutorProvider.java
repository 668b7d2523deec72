/*
 * Creates an executor with zero core threads, a 10-second keep-alive and a SynchronousQueue, so
 * each submitted task is handed directly to a thread.
 */
package app.ui;

import com.ss.android.ugc.bytex.pthread.base.proxy.PThreadPoolExecutor;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function0;

public final class ExecutorProvider extends LambdaBase implements Function0 {
   public ExecutorProvider() {
      super(0);
   }

   @Override
   public final Object invoke() {
      // Keeps one core free but never goes below one thread: 8 cores give 7 threads, and a single
      // core gives 1.
      int maxThreads = Math.max(Runtime.getRuntime().availableProcessors() - 1, 1);
      PThreadPoolExecutor executor = new ThreadPoolExecutorImpl(
         0, maxThreads, 10L, TimeUnit.SECONDS, new SynchronousQueue()
      );
      executor.allowCoreThreadTimeOut(true);
      return executor;
   }
}
