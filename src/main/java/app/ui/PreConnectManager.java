/*
 * Throttles preconnects: it schedules PreConnectTask on the shared executor only when no task is
 * running and the last successful preconnect is over 60 seconds old.
 */
package app.ui;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PreConnectManager
{
  public static final WeakHashMap<String, Long> connectTimes = new WeakHashMap<>();
  public static final AtomicBoolean isConnecting = new AtomicBoolean(false);
  public static long lastConnectTime;
  public static final ExecutorService pool = AVExternalServiceImpl.getCommonExecutorService();
  
  public static void preConnectIfNeeded()
  {
    if (!isConnecting.get())
    {
      long l = System.currentTimeMillis();
      if (l - lastConnectTime > 60000L)
      {
        // Only one racing caller wins; PreConnectTask clears the flag when it finishes.
        if (!isConnecting.compareAndSet(false, true)) {
          return;
        }
        pool.execute(PreConnectTask.INSTANCE);
      }
    }
  }
}
