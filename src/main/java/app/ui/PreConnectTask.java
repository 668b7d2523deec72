/*
 * Runs one preconnect for the search service's preconnect URL, skipping a URL preconnected less
 * than 60 seconds ago, recording the times on success, and always releasing PreConnectManager's
 * running flag.
 */
package app.ui;

import com.bytedance.ttnet.TTNetInit;

public final class PreConnectTask
  implements Runnable
{
  public static final PreConnectTask INSTANCE = new PreConnectTask();
  
  public static void preConnect()
  {
    long l = System.currentTimeMillis();
    try
    {
      String str = SearchServiceDelegate.instance.getPreConnectUrl();
      Long localLong = PreConnectManager.connectTimes.get(str);
      // Skip when the same URL was preconnected within the last minute.
      if ((localLong != null) && (System.currentTimeMillis() - localLong.longValue() < 60000L)) {
        return;
      }
      TTNetInit.preconnectUrl(str);
      // Both times are recorded only after the preconnect call returns normally.
      PreConnectManager.lastConnectTime = System.currentTimeMillis();
      PreConnectManager.connectTimes.put(str, Long.valueOf(System.currentTimeMillis()));
      StringBuilderOpt.release(StringBuilderOpt.get().append("preconnect success, cost=")
        .append(System.currentTimeMillis() - l).append("ms"));
    }
    catch (Exception localException)
    {
      ViewUtils.logException(localException);
    }
    finally
    {
      // Runs on success, skip and failure alike, so a later preConnectIfNeeded can schedule again.
      PreConnectManager.isConnecting.set(false);
    }
  }
  
  @Override
  public final void run()
  {
    TraceSection.begin("VisualSearchPreConnectManager@5c8c.preConnect$1");
    try
    {
      preConnect();
    }
    catch (Throwable localThrowable)
    {
      // Throwables that FilterLoadExecption marks as ignored are swallowed; all others propagate
      // to the executor.
      if (!FilterLoadExecption.isIgnored(localThrowable)) {
        throw localThrowable;
      }
    }
    TraceSection.end("VisualSearchPreConnectManager@5c8c.preConnect$1");
  }
}
