/*
 * Runs 30 seconds after an activity pause to mark the app as in the background. It clears
 * AppLifecycleMonitor.inForeground and, when the monitor has a PowerMonitor, broadcasts the
 * background action and calls native code.
 */
package app.ui;

import J.N;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ttnet.org.chromium.base.PowerMonitor;

public final class BackgroundDelayRunnable
  implements Runnable
{
  public final AppLifecycleMonitor monitor;
  
  public BackgroundDelayRunnable(AppLifecycleMonitor paramAppLifecycleMonitor)
  {
    this.monitor = paramAppLifecycleMonitor;
  }
  
  public final void dispatchForegroundEvent()
  {
    // Acts only on the change from foreground to background, so a second run with no resume
    // between the two changes nothing.
    if (AppLifecycleMonitor.inForeground)
    {
      AppLifecycleMonitor.inForeground = false;
      if (this.monitor.powerMonitor != null)
      {
        Context localContext = AppContextHolder15.context;
        if (ContextGuard.isAllowed(localContext))
        {
          Intent localIntent = new Intent();
          // This is the action that PowerStateReceiver.dispatchAction maps to N.MBffe1lF.
          localIntent.setAction(PowerMonitor.LJFF);
          if (!TextUtils.isEmpty(PowerMonitor.LJIIIIZZ)) {
            localIntent.setPackage(PowerMonitor.LJIIIIZZ);
          }
          try
          {
            ApiCallHooks.sendBroadcast(localContext, localIntent, new EncodedText("dzBzEhYuUc/IG1gzQlyHbinQDwNaKWb7UzFo87pdzP/0NcitmU1jlw==", null));
          }
          catch (Exception localException)
          {
            ViewUtils.logException(localException);
          }
        }
        N.MBffe1lF();
      }
    }
  }
  
  public final void run()
  {
    TraceEvent.begin("TTLifeCycleMonitor@b4bf.<field>$2");
    try
    {
      dispatchForegroundEvent();
    }
    catch (Throwable localThrowable)
    {
      // Throwables that CrashGuard judges ignorable are swallowed so the handler keeps running;
      // any other throwable is rethrown.
      if (!CrashGuard.isIgnorable(localThrowable)) {
        throw localThrowable;
      }
    }
    TraceEvent.end("TTLifeCycleMonitor@b4bf.<field>$2");
  }
}
